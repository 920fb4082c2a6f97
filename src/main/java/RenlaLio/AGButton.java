/*
 * Implements a pressable button on top of a composed element. Touch began, moved and ended events
 * are hit-tested against the button area; pressing grows the button and dims its color. Releasing
 * inside runs the main activity or, in alternating mode, the main and inverse activities in turn.
 * Each update ticks both activities and tracks how long the button has been held. When
 * rewarded-video gating is on, it re-checks ad availability about once per second, enabling the
 * button or disabling it behind a waiter element.
 */
package RenlaLio;

import QuavaNo.QuavaNo_2;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGObjective;
import VelmeVo.AGSound;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;

import JalraDex.AGActBasic;

import PelraNo.AGObject;

import GameManager.GM;

public class AGButton extends AGComposedElement {
    /**
     * sizeToReturn is the resting objective size; a touch targets sizeToReturn plus sizeToAdd,
     * e.g. 1.0 + 0.15 = 1.15.
     */
    public float sizeToReturn = 1.0f;
    public float sizeToAdd = 0.15f;
    public float colorUnpressed = 1.0f, colorPressed = 0.5f;
    public boolean isManagedButton = false;

    /**
     * Both activities start as a Null objective, and setActivity or setActivityInverse replace
     * them.
     */
    public AGActBasic activityID= new AGActBasic(AGObjective.get(AGObjective.Constants.Null));
    protected AGActBasic activityInverse = new AGActBasic(AGObjective.get(AGObjective.Constants.Null));

    public boolean alternateActivity =false;

    public boolean usingMainAct =true; // determina que funcion se debe accionar en esta oportunidad

    public  boolean syncSubButtonsActivities = false;

    public boolean activityOnTouchesBegan = false;

    public boolean touchEffect= true;

    public boolean canTouchByRewardedVideo = false;
    /**
     * Starting at 1.0 means the first qualifying update runs the availability check at once.
     */
    public float timerCheckVideoTouchByRewardedVideo = 1.0f;

    public float timePressed = 0.0f;

    /**
     * Waiter child shown while no rewarded video is available; the reference is kept so it is
     * created only once and removed when videos return.
     */
    AGComposedElement waiterRV = null;

    public AGButton(AG2DRectTexture texCoord, AG2DPoint center){
        super(texCoord,center,1.0f);
    }

    @Override
    public void release(){

        if(this.activityID != null)
            AGTemplateFunctions.Delete(this.activityID);


        if(this.activityInverse != null)
            AGTemplateFunctions.Delete(this.activityInverse);


        // Only this reference is dropped here; the waiter was also added as a child element.
        waiterRV = null;
        super.release();

    }

    public AGButton copy(){
        // The texture coordinates are shared with the original while the center is copied; init
        // then copies the remaining state.
        AGButton buttonCopy = new AGButton(this.texCoords, this.shape.center.copy());
        buttonCopy.init(this);
        return buttonCopy;
    }

    /**
     * Activities are copied so the two buttons don't share modifier objects;
     * activityOnTouchesBegan, canTouchByRewardedVideo and timePressed are not copied and keep
     * their defaults.
     */
    public void init(AGButton ag){
        super.init(ag);
        this.shape.size.set(ag.shape.size);
        this.sizeToReturn = ag.sizeToReturn;
        this.sizeToAdd = ag.sizeToAdd;

        this.colorUnpressed = ag.colorUnpressed;
        this.colorPressed = ag.colorPressed;

        this.setActivity(ag.activityID != null ? ag.activityID.copy() : null);
        this.setActivityInverse(ag.activityInverse != null ? ag.activityInverse.copy() : null);

        this.touchEffect = ag.touchEffect;
        this.isManagedButton = ag.isManagedButton;
        this.alternateActivity = ag.alternateActivity;
        this.usingMainAct = ag.usingMainAct;

        this.syncSubButtonsActivities = ag.syncSubButtonsActivities;
    }

    /**
     * Passing null leaves no main activity; any other object must be an AGActBasic or the cast
     * throws ClassCastException. An activity whose sound is Null gets the PopupClick sound.
     */
    public void setActivity(AGObject object){
        if(this.activityID != null){
            this.activityID = null;
        }

       if(object != null) this.activityID = (AGActBasic) object;

        if(this.activityID != null)
            if(this.activityID.soundID.value == AGSound.Constants.Null.value)
                this.activityID.soundID = AGSound.get(AGSound.Constants.PopupClick);

    }

    /**
     * Same rules as setActivity, applied to the inverse activity used in alternating mode.
     */
    public void setActivityInverse(AGObject object){
        if(activityInverse != null){
            activityInverse = null;
        }

        activityInverse = (AGActBasic) object;

        if(activityInverse != null)
            if(activityInverse.soundID.value == AGSound.Constants.Null.value)
                activityInverse.soundID = AGSound.get(AGSound.Constants.PopupClick);

    }



    /**
     * Returns only the main activity's applyModifier result; when syncing, each child's doActivity
     * also runs and its result is ignored.
     */
    public boolean doActivity(){
        boolean toReturn = false;

        if(this.activityID != null){
            toReturn = this.activityID.applyModifier(this);
        }

        if(this.syncSubButtonsActivities)
            for(int i = 0; i < this.elements.size(); i++)
                this.elements.get(i).doActivity();

        return toReturn;
    }

    public boolean doActivityInverse()
    {
        boolean toReturn = false;

        if(this.activityInverse != null){
            toReturn = this.activityInverse.applyModifier(this);
        }

        AG.log("AGButton", "Apply inverse activity");

        return toReturn;
    }

    @Override
    public AGObject getActivity(){
        return activityID;
    }

    @Override
    public AGObject getActivityInverse(){
        return activityInverse;
    }

    @Override
    public void update(double deltaTime){
        super.update(deltaTime);

        if(this.activityID != null)
            this.activityID.update(deltaTime);

        if(this.activityInverse != null)
            this.activityInverse.update(deltaTime);

        // timePressed accumulates while held and resets on the first update without a touch, e.g.
        // three 0.1 s frames give 0.3.
        if(this.isTouched())
            this.timePressed = (float) (this.timePressed + deltaTime);
        else this.timePressed = 0.0f;

        this.timerCheckVideoTouchByRewardedVideo+= deltaTime;

        // Skipping while held keeps the check from overwriting the pressed color mid-touch.
        if(this.canTouchByRewardedVideo && !this.isTouched() && this.timerCheckVideoTouchByRewardedVideo >= 1.0f){
            this.timerCheckVideoTouchByRewardedVideo = 0.0f;
            if(QuavaNo_2.shared().rewardedVideoAdAvailable() || QuavaNo_2.haveFreeVideos()){
                setCanTouch(true);
                applyColorAndObjectiveValue(1.0f);
                if(this.waiterRV != null){
                    // The waiter is removed by queuing a DeleteElement objective on it, and the
                    // reference is cleared so a later failed check builds a new one.
                    this.waiterRV.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
                    this.waiterRV = null;
                }
            }
            else{
                setCanTouch(false);
                applyColorAndObjectiveValue(0.5f);
                if(this.waiterRV == null) {
                    this.waiterRV = GarraRel_2.generateWaiter(this.shape.center.copy(), 1.0f, AGConstants.textureCircleWhite);
                    this.waiterRV.fullArea = true;
                    // Scales the waiter to 85% of the button height, e.g. a button height of 100
                    // and a waiter height of 50 give a factor of 1.7.
                    this.waiterRV.setSizeAndObjective(this.shape.size.height * 0.85f / this.waiterRV.getArea().size.height);
                    this.addElement(this.waiterRV);
                }

            }
        }
    }


    @Override
    public void setSizeAndObjective(float s){
        // sizeToAdd is rescaled by s over the current ratio before the parent call, e.g. s 2,
        // ratio 1 and add 0.15 give 0.3. sizeToReturn becomes s afterwards, so unTouch returns to
        // the new size.
        this.sizeToAdd = s/this.shape.size.ratio*this.sizeToAdd;
        super.setSizeAndObjective(s);
        this.sizeToReturn = s;
    }

    public void setSizeToAdd(float add){
        this.sizeToAdd = add;
    }

    public float getSizeToAdd(){
        return this.sizeToAdd;
    }

    public AG2DRect getArea(){
        return super.getArea();
    }


    @Override
    public boolean touch(){
        super.touch();


       if(this.touchEffect){
           // Press feedback grows the button to its resting size plus the extra and switches to
           // the pressed color level.
           setObjectiveSize(this.sizeToReturn+this.sizeToAdd);

           applyColorAndObjectiveValue(this.colorPressed);
       }

        return true;

    }


    @Override
    public void unTouch(){
        super.unTouch();
        if(this.touchEffect){
            setObjectiveSize(this.sizeToReturn);
            applyColorAndObjectiveValue(this.colorUnpressed);
        }
    }



    @Override
    protected void touchBegan(AG2DPoint theCenter,  AG2DPoint radius){
        // A press starts only when none is in progress and the point lies in the hit area. With
        // activityOnTouchesBegan set, the activity fires here instead of on release.
        if(!this.touched){
            if(AG2DRect.isPointInRect(theCenter, this.getArea().applyMinSize(60,60))){
                this.touch();
                if(this.activityOnTouchesBegan)
                    this.touchActivity();
            }
        }
    }

    @Override
    protected void touchMoved(AG2DPoint theCenter, AG2DPoint radius){
        // Dragging out of the hit area cancels the press, so a later touch end runs no activity.
        if(this.touched){
            if(!AG2DRect.isPointInRect(theCenter, this.getArea().applyMinSize(60,60)))
                this.unTouch();
        }
    }

    @Override
    protected boolean touchEnded(AG2DPoint theCenter, AG2DPoint radius){
        // The press is always undone first; the result is true only when the release point is
        // still inside the hit area.
        if(this.touched){
            this.unTouch();

            if(AG2DRect.isPointInRect(theCenter,this.getArea().applyMinSize(60,60))){
                if(!this.activityOnTouchesBegan)
                    this.touchActivity();
                return true;
            }
            else
                return false;
        }
        else
            return false;
    }

    protected void touchActivity(){
        // In alternating mode the flag flips only when the chosen activity reports success, so a
        // failed activity is tried again on the next tap.
        if(!this.alternateActivity)
            this.doActivity();
        else
        {
            boolean _result = false;

            if(this.usingMainAct)
                _result = this.doActivity();
            else
                _result = this.doActivityInverse();

            if(_result)
                this.usingMainAct = !this.usingMainAct;
        }
    }

    @Override
    public boolean touchesElement(AG2DPoint theCenter, AG2DPoint radius, boolean touchBegan, boolean touchMoved, boolean touchEnded){
        boolean fromChilds = false;
        boolean fromThis = false;

        if(!this.isHidden && canTouch){

            // Children get the touch first; this button handles it only when no child claimed it.
            fromChilds = super.touchesElement(theCenter,radius,touchBegan,touchMoved,touchEnded);


            if(!fromChilds){  // solo se procesa el toque propio si ningun hijo lo manejo
                if(touchBegan){
                    this.touchBegan(theCenter,radius);
                }
                else if(touchMoved){
                    this.touchMoved(theCenter,radius);
                }
                else if(touchEnded){
                    fromThis = this.touchEnded(theCenter,radius);
                }

            }
        }

        // A hidden or untouchable button still reports true while a press is in progress.
        return this.touched || fromChilds || fromThis;
   }

   public boolean getTouchEffect(){

        return this.touchEffect;
   }

   public void applyBright()
   {
       GM.G().applyBrightButton(this);
   }

   @Override
    public void enmarca(){
        AG.EM().AM().enmarcaElemento(this,true);
   }
}
