/*
 * Holds the content and rewards of a share action bound to the Facebook share-content objective,
 * plus optional follow-up actions for a completed or cancelled share. The constructor wraps each
 * text value in a new AGBasicString, release() deletes those wrappers and the follow-ups before
 * the base-class release, and copy() builds a new instance from the current string values and
 * copies of the follow-ups.
 */
package JalraDex;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGObjective;

import QualeLin.AGBasicString;

public class AGActShareFBContent extends AGActBasic {
    protected AGBasicString link;
    protected AGBasicString name;
    protected AGBasicString caption;
    protected AGBasicString description;
    protected AGBasicString pictureURL;
    protected int coinsReward;
    protected AGBasicString keyReward;
    /**
     * Either follow-up may be null; release() and copy() check for that, and this object deletes
     * any follow-up it holds when released.
     */
    protected AGActBasic succeedShareAct;
    protected AGActBasic cancelledShareAct;
    
    public AGActShareFBContent(String link, String name, String caption, String description,
                               String pictureURL, int coinsReward, String keyReward,
                               AGActBasic succeedShareAct, AGActBasic cancelledShareAct) {
        // The objective is fixed here, so every instance reports the same objective whatever
        // arguments are passed.
        super(AGObjective.get(AGObjective.Constants.FacebookShareContent));
        this.link = new AGBasicString(link);
        this.name = new AGBasicString(name);
        this.caption = new AGBasicString(caption);
        this.description = new AGBasicString(description);
        this.pictureURL = new AGBasicString(pictureURL);
        this.coinsReward = coinsReward;
        this.keyReward = new AGBasicString(keyReward);
        this.succeedShareAct = succeedShareAct;
        this.cancelledShareAct = cancelledShareAct;
    }

    @Override
    public void release() {
        AGTemplateFunctions.Delete(link);
        AGTemplateFunctions.Delete(name);
        AGTemplateFunctions.Delete(caption);
        AGTemplateFunctions.Delete(description);
        AGTemplateFunctions.Delete(pictureURL);
        AGTemplateFunctions.Delete(keyReward);
        // Only the follow-ups need null checks, since the constructor always creates all six
        // string wrappers.
        if (succeedShareAct != null) AGTemplateFunctions.Delete(succeedShareAct);
        if (cancelledShareAct != null) AGTemplateFunctions.Delete(cancelledShareAct);
        // Base-class release runs last, after this subclass has deleted everything it owns.
        super.release();
    }

    @Override
    public AGActShareFBContent copy() {
        // Follow-ups are copied rather than shared, so each instance's release() deletes only its
        // own.
        AGActBasic succeedShareActCopy   = succeedShareAct   != null ? succeedShareAct.copy() : null;
        AGActBasic cancelledShareActCopy = cancelledShareAct != null ? cancelledShareAct.copy() : null;
        
        AGActShareFBContent newInstance = new AGActShareFBContent(link.get(), name.get(), caption.get(), description.get(),
                                                               pictureURL.get(), coinsReward, keyReward.get(),
                                                               succeedShareActCopy, cancelledShareActCopy);
        // The constructor sets only this class's fields; init copies the base-class state from
        // this instance.
        newInstance.init(this);
        return newInstance;
    }

    public void init(AGActShareFBContent templateInstance) {
        super.init(templateInstance);
    }

    /**
     * Getters return the stored wrappers themselves, which release() later deletes.
     */
    @Override
    public AGBasicString getLink() { return link; }
    @Override
    public AGBasicString getName() { return name; }
    @Override
    public AGBasicString getCaption() { return caption; }
    @Override
    public AGBasicString getDescription() { return description; }
    @Override
    public AGBasicString getPictureURL() { return pictureURL; }
    @Override
    public int getCoinsReward() { return coinsReward; }
    @Override
    public AGBasicString getKeyReward() { return keyReward; }
    @Override
    public AGActBasic getSucceedShareAct() { return succeedShareAct; }
    @Override
    public AGActBasic getCancelledShareAct() { return cancelledShareAct; }
}
