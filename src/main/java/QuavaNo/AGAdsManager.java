/*
 * Keeps a list of apps to cross-promote and a comma-separated rewards string, and shows them
 * through a menu button whose badge displays how many apps can be promoted. Server replies reach
 * the correct* methods, which act on the shared instance held by QuavaNo_2 rather than on this
 * object. A list of ids feeds updateAppsToPromote, a 0/1 value sets promotionsEnabled, and
 * recovered rewards go to processRewards. processRewards applies "cross" entries to the matching
 * AGAppInfo status and stores other tokens as saved booleans, then syncCrossPromotion rewrites the
 * string and posts it through syncRewards. Flag changes and processed rewards finish with
 * updatePromotionsCounter, which refreshes the badge number.
 */
package QuavaNo;

import TormeNex.AGArrayList;

import MidaVel.AGDoubleString;
import MidaVel.AGMethod;
import MidaVel.AGNumber;

import RenlaLio.AGButton;
import RenlaLio.AGIcon;

import EvroZo.AGConnectionResponse;
import EvroZo.AGConnectionWithVoids;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGObjective;

import DallaTix.AGFB;

import ZaltaZa.AGInformationManager;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;

import JalraDex.AGActBasic;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin_2;

public class AGAdsManager extends AGBasicBannerManager
{
    public AGAdsManager(final String s, final boolean b, final boolean b2, final boolean b3, final boolean b4, final boolean b5, final boolean b6, final boolean b7, final boolean b8, final boolean b9, final boolean b10, final int n, final int n2, final int n3, final int n4) {
        super(AG.mainActivity, s, b, b2, b3, b4, b5, b6, b7, b8, b9, n, n2, n3, n4);
        this.rewardsString = new AGBasicString("");
        this.promotionsCounter = new AGNumber<Integer>(0);
        this.refPromotionsButton = null;
        this.promotionsEnabled = false;
        this.currentPromotedApp = null;
        // The app list must exist before updateAppsToPromote runs, because that method compares
        // against it and appends to it.
        this.appsToPromote = new AGArrayList<AGAppInfo>();
        this.updateAppsToPromote("");
        this.requestOrderAppsToPromote();
    }

    @Override
    public void release() {
        // The string, the counter and the app list are deleted before the base release. The button
        // reference is only cleared, because createUIButton handed the button to its caller.
        AGTemplateFunctions.Delete(this.rewardsString);
        AGTemplateFunctions.Delete(this.promotionsCounter);
        this.refPromotionsButton = null;
        AGTemplateFunctions.Delete(this.appsToPromote);
        super.release();
    }

    /**
     * Forwards the frame time to each app in list order; no app is removed here.
     */
    public void update(final double deltaTime) {
        for (int i = 0; i < this.appsToPromote.size(); ++i) {
            this.appsToPromote.get(i).update(deltaTime);
        }
    }

    public AGButton createUIButton() {
        // Builds the menu button with an icon at its center, an OpenPromotionsMenu action, and a
        // small badge offset 34 units on each axis from the center that carries the counter text.
        final AGButton button = new AGButton(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(0.0f, 0.0f));
        final AGIcon icon = new AGIcon(AGConstants.texturePromotionsIcon, button.shape.center.copy(), 1.0f);
        button.addElement(icon);
        button.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.OpenPromotionsMenu)));
        final AGComposedElement badge = new AGComposedElement(AGConstants.textureButtonRedRelieve, AG2DPoint.AG2DPointMake(button.shape.center.x - 34.0f, button.shape.center.y + 34.0f), 0.4f);
        badge.setUpdateSpeed(2.0f);
        button.addElement(badge);
        final QualeLin_2 counterString = new QualeLin_2(badge.shape.center.copy(), AG2DSize.AG2DSizeMake(badge.shape.size.width, badge.shape.size.height), null);
        // The counter text wraps the same promotionsCounter instance, so a later set() from
        // updatePromotionsCounter changes the number shown without rebuilding the button.
        counterString.setBasicString(new AGBasicStringNumber<Integer>(this.promotionsCounter));
        counterString.setTextSizeAndObjective(0.5f);
        counterString.strokeSize = 1.0f;
        badge.addElement(counterString);
        // Kept until clearPromotionsReferences or release sets it back to null.
        this.refPromotionsButton = button;
        return button;
    }

    public void updatePromotionsCounter() {
        // Counts apps whose canPromote() is true, but only while promotionsEnabled; otherwise the
        // badge shows 0. Example: with promotions enabled, three apps answering true, false, true
        // give 2.
        int size = 0;
        if (this.promotionsEnabled) {
            size = 0;
            for (int i = 0; i < this.appsToPromote.size(); ++i) {
                if (this.appsToPromote.get(i).canPromote()) {
                    ++size;
                }
            }
        }
        QuavaNo_2.shared().timeToEnableVideoAgain.get().floatValue();
        this.promotionsCounter.set(size);
    }

    public void clearPromotionsReferences() {
        this.refPromotionsButton = null;
    }

    // AGAds Fucntions

    public void updateAppsToPromote(final String s) {
        // The id list is split twice, once to find new ids and once more for ordering, because the
        // first split list is deleted after the new apps are created.
        final AGArrayList<AGBasicString> split = AGBasicString.split(s, ",");
        int i = 0;
        // Drop ids that are already known
        while (i < split.size()) {
            // i advances only when nothing was removed, because a removal shifts the next id into
            // slot i.
            boolean b = false;
            for (int n = 0; n < this.appsToPromote.size(); ++n) {
                if (AGBasicString.compareStrings(this.appsToPromote.get(n).app_id.get(), split.get(i).get())) {
                    b = true;
                }
            }
            if (b) {
                split.remove(i);
            }
            else {
                ++i;
            }
        }

        for (int j = 0; j < split.size(); ++j) {
            this.appsToPromote.add(new AGAppInfo(split.get(j).get()));
        }
        AGTemplateFunctions.Delete(split);
        for (int k = 0; k < this.appsToPromote.size(); ++k) {
            // Each app, old or new, is asked for its info again on every call.
            this.appsToPromote.get(k).getAppInfo();
        }
        // Reorder apps to follow the order of the received list
        final AGArrayList<AGBasicString> split2 = AGBasicString.split(s, ",");
        for (int l = 0; l < split2.size(); ++l) {
            for (int n2 = 0; n2 < this.appsToPromote.size(); ++n2) {
                if (AGBasicString.compareStrings(split2.get(l).get(), this.appsToPromote.get(n2).app_id.get())) {
                    // Swapping the match into slot l moves listed ids to the front in list order
                    // and pushes unlisted apps behind them. Example: with the list [B, A] and s =
                    // "A,B", l = 0 swaps A from index 1 to 0, giving [A, B], and l = 1 finds B
                    // already at index 1.
                    this.appsToPromote.interchangePosition(n2, l);
                }
            }
        }
        AGTemplateFunctions.Delete(split2);
        if (this.logGeneral) {
            for (int n3 = 0; n3 < this.appsToPromote.size(); ++n3) {
                AGBasicString.log("Promoting App: %@", this.appsToPromote.get(n3).app_id.get());
            }
        }
    }

    public void correctEnabledAppsToPromote(final String s) {
        // Only 0 and 1 change the flag. Any other parsed value leaves promotionsEnabled as it was
        // and skips the counter refresh.
        final int intValueOfString = AGBasicString.intValueOfString(s);
        if (intValueOfString == 0) {
            QuavaNo_2.shared().agAds.promotionsEnabled = false;
            QuavaNo_2.shared().agAds.updatePromotionsCounter();
        }
        else if (intValueOfString == 1) {
            QuavaNo_2.shared().agAds.promotionsEnabled = true;
            QuavaNo_2.shared().agAds.updatePromotionsCounter();
        }
    }
    
    public void correctRequestAppsToPromote(final String s) {
        QuavaNo_2.shared().agAds.updateAppsToPromote(s);
        QuavaNo_2.shared().agAds.requestPromotionsEnabled();
    }
    
    /**
     * Returns the live list, so callers see and change the same entries.
     */
    public AGArrayList<AGAppInfo> getAppsToPromote() {
        return this.appsToPromote;
    }
    
    public boolean haveAppsToPromote() {
        // True only when at least one app can be promoted and promotions are enabled; an empty
        // list gives false.
        boolean anyCanPromote = false;
        for (int i = 0; i < this.appsToPromote.size(); ++i) {
            if (this.appsToPromote.get(i).canPromote()) {
                anyCanPromote = true;
            }
        }
        if (anyCanPromote) {
            anyCanPromote = this.promotionsEnabled;
        }
        return anyCanPromote;
    }
    
    public void processRewards(final String s) {
        AGBasicString.log("Process Rewards: %@", s);
        // The literal "NO" means the server holds no rewards, so only this game's own cross entry
        // is synced.
        if (!AGBasicString.compareStrings(s, "NO")) {
            // The whole reply replaces the local rewards string before it is parsed, so later
            // syncs resend it.
            this.rewardsString.set(s);
            final AGArrayList<AGBasicString> split = AGBasicString.split(s, ",");
            boolean b = false;
            for (int i = 0; i < split.size(); ++i) {
                final AGBasicString reward = split.get(i);
                if (reward.get() != null && reward.get().length() > 0) {
                    // Entries beginning with "cross" are read as cross:<app id>:<status> and need
                    // at least three colon-separated fields. Any other token becomes a saved
                    // boolean named token plus "Reward"; for example, "coins" stores coinsReward =
                    // true.
                    if (AGBasicString.compareStrings(AGBasicString.cut(reward.get(), 0, 5), "cross")) {
                        final AGArrayList<AGBasicString> split2 = AGBasicString.split(reward.get(), ":");
                        // b records whether the reply already holds this game's own cross entry.
                        if (AGBasicString.compareStrings(split2.get(1).get(), "com.example.thisgame")) {
                            b = true;
                        }
                        for (int j = 0; j < this.appsToPromote.size(); ++j) {
                            if (AGBasicString.compareStrings(this.appsToPromote.get(j).app_id.get(), split2.get(1).get())) {
                                // A matching app takes the status number from the entry and is
                                // then notified through comeBack().
                                this.appsToPromote.get(j).status = AGBasicString.intValueOfString(split2.get(2).get());
                                this.appsToPromote.get(j).comeBack();
                            }
                        }
                        AGTemplateFunctions.Delete(split2);
                    }
                    else {
                        AGInformationManager.saveBoolean(AGBasicString.concatenate(reward.get(), "Reward"), true);
                    }
                }
            }
            // When the reply has no entry of its own, syncCrossPromotion appends cross:<own id>:0
            // and posts the string.
            if (!b) {
                this.syncCrossPromotion("com.example.thisgame");
            }
            AGTemplateFunctions.Delete(split);
        }
        else {
            AGBasicString.log("No tiene rewards");
            this.syncCrossPromotion("com.example.thisgame");
        }
        // Runs on both branches, so the badge reflects the new statuses.
        this.updatePromotionsCounter();
    }

    public void syncRewards() {
        // Posts only with internet and a connected session. The null response handler means the
        // server reply is not processed.
        if (AGFB.haveInternet() && AGFB.sharedFB().isConnected()) {
            final AGArrayList<AGDoubleString> list = new AGArrayList<AGDoubleString>();
            list.add(new AGDoubleString(new AGBasicString("num_id"), new AGBasicString(AGBasicString.stringValueOfLong(AGFB.sharedFB().localUser.num_id))));
            list.add(new AGDoubleString(new AGBasicString("rewarded_app_id"), new AGBasicString(this.rewardsString.get())));
            AGConnectionWithVoids.connectTo(null, AGBasicString.format("%@/php/saveRewards.php", "https://rewards.example/game"), true, list, null, null);
            AGTemplateFunctions.Delete(list);
        }
    }
    
    public void addReward(final String s) {
        // Each entry keeps a trailing comma, so "coins," plus "cross:a:1" gives
        // "coins,cross:a:1,". Both parsers skip empty tokens through their length check.
        this.rewardsString.set(AGBasicString.format("%@%@,", this.rewardsString.get(), s));
    }
    
    public void syncReward(final String s) {
        this.addReward(s);
        this.syncRewards();
    }
    
    public void syncCrossPromotion(final String s) {
        // Status 0 is written for this game's own id and status 1 for any other app.
        final int b = AGBasicString.compareStrings(s, "com.example.thisgame") ? 0 : 1;
        final AGArrayList<AGBasicString> split = AGBasicString.split(this.rewardsString.get(), ",");
        int n = -1;
        String tempRew = "";
        // Rebuilds the string token by token and drops empty tokens. When s is another app, a
        // matching cross entry is replaced with cross:<s>:1; n keeps the index of the last match.
        for (int i = 0; i < split.size(); ++i) {
            if (split.get(i).get() != null) {
                if (split.get(i).get().length() > 0) {
                    if (AGBasicString.compareStrings(AGBasicString.cut(split.get(i).get(), 0, 5), "cross")) {
                        final AGArrayList<AGBasicString> split2 = AGBasicString.split(split.get(i).get(), ":");
                        if (AGBasicString.compareStrings(split2.get(1).get(), s)) {
                            n = i;
                            if (b == 1) {
                                split.get(i).set(AGBasicString.format("cross:%@:%d", s, Integer.valueOf(b)));
                                for (int j = 0; j < this.appsToPromote.size(); ++j) {
                                    if (AGBasicString.compareStrings(this.appsToPromote.get(j).app_id.get(), split2.get(1).get())) {
                                        // The app's local status follows the rewritten entry, so
                                        // it changes without waiting for a server reply.
                                        this.appsToPromote.get(j).status = 1;
                                    }
                                }
                            }
                        }
                        AGTemplateFunctions.Delete(split2);
                    }
                    // Every non-empty token is copied after any change, so tempRew ends up as the
                    // full rewritten string.
                    tempRew = AGBasicString.format("%@%@,", tempRew, split.get(i).get());
                }
            }
        }
        // No existing entry means a new one is appended and posted. Example: rewardsString
        // "coins," with another app id gives "coins,cross:<id>:1,".
        if (n == -1) {
            this.syncReward(AGBasicString.format("cross:%@:%d", s, b));
        }
        else {
            // Otherwise the rebuilt string replaces the old one before posting, even when this
            // game's own entry was left unchanged.
            this.rewardsString.set(tempRew);
            this.syncRewards();
        }
        AGTemplateFunctions.Delete(split);
    }

    public void correctRecoverRewards(final String s) {
        QuavaNo_2.shared().agAds.processRewards(s);
    }

    public void recoverRewards() {
        // Requires a completely connected session with a local user. The reply string is routed by
        // method name to correctRecoverRewards.
        if (AGFB.haveInternet() && AGFB.sharedFB().completelyConnected && AGFB.sharedFB().localUser != null) {
            final AGArrayList<AGDoubleString> list = new AGArrayList<AGDoubleString>();
            list.add(new AGDoubleString(new AGBasicString("num_id"), new AGBasicString(AGBasicString.stringValueOfLong(AGFB.sharedFB().localUser.num_id))));
            AGConnectionWithVoids.connectTo(null, AGBasicString.format("%@/php/recoverRewards.php", "https://rewards.example/game"), true, list, new AGMethod(this, "correctRecoverRewards", AGConnectionResponse.get(AGConnectionResponse.Constants.String)), null);
            AGTemplateFunctions.Delete(list);
        }
    }
    
    // Promocions function

    public AGAppInfo selectAppToPromote(final boolean b) {
        AGAppInfo appInfo = null;
        for (int i = 0; i < this.appsToPromote.size(); ++i) {
            final AGAppInfo app = this.appsToPromote.get(i);
            // Picks the first loaded app that is not a cross entry, not this app, not installed
            // and not yet promoted, and marks it through appPromoted(true). A true argument fails
            // this test for every app, so the result is then null.
            if (appInfo == null && app.isCrossPromotion() == false && app.loaded == true && app.thisApp() == false && app.isInstalled() == false && b == false && app.promoted == false) {
                app.appPromoted(true);
                appInfo = app;
            }
        }
        return appInfo;
    }
    
    public void selectCurrentPromotedApp() {
        // Works as a round robin: once every eligible app has been promoted, all flags are cleared
        // and selection runs once more. The result stays null only when no app is eligible at all.
        this.currentPromotedApp = this.selectAppToPromote(false);
        if (this.currentPromotedApp == null) {
            for (int i = 0; i < this.appsToPromote.size(); ++i) {
                this.appsToPromote.get(i).appPromoted(false);
            }
            this.currentPromotedApp = this.selectAppToPromote(false);
        }
    }
    
    public AGAppInfo currentPromotedApp() {
        return this.currentPromotedApp;
    }

    public void requestOrderAppsToPromote(){

    }

    public void requestPromotionsEnabled(){

    }

    /**
     * Comma-separated reward tokens, each followed by a comma; syncRewards sends the whole string.
     */
    public AGBasicString rewardsString;
    /**
     * Shared with the badge text created in createUIButton.
     */
    public AGNumber<Integer> promotionsCounter;
    public AGElement refPromotionsButton;
    public boolean promotionsEnabled;
    /**
     * Owned by this object and deleted in release; its order follows the last id list received.
     */
    public AGArrayList<AGAppInfo> appsToPromote;
    public AGAppInfo currentPromotedApp;
}
