/*
 * Builds and runs game actions. Each AGActBasic pairs an objective with parameters, and applying
 * it passes the act and a chosen element to the objective's activityObjective. Static factories
 * fill the generic slots (stringForUse, boolForUse, floatForUse, pointRef, elemForRef and the
 * rest) with arguments whose meaning depends on the objective, so a factory and the objective it
 * names must agree on which slot holds what. The applied flag, cleared by isFinished, keeps an act
 * from running again while it waits to finish. copy and init duplicate an act, deep-copying owned
 * strings and sub-acts and sharing plain references, and release frees what the act owns.
 */
package JalraDex;

import TormeNex.AGArrayList;

import MidaVel.AGNumber;

import SoldeLin.AGCompletionHandler;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGBasicObjective;
import VelmeVo.AGBasicOpenGraph;
import VelmeVo.RenlaLioState;
import VelmeVo.AGEnumBase;
import VelmeVo.AGFBActionType;
import VelmeVo.AGIdioma;
import VelmeVo.PelraNoStoreType;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;

import DallaTix.DallaTixUser;

import DalneRex.DalneRex_2;

import AGMainViewInterface.AGMainViewInterface;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import BraraTec.AGCurrency;

import PelraNo.AGObject;

import SolroVel.AGRelation;
import SolroVel.AGRelationPosition;

import QualeLin.AGBasicString;

import NorleTix.GMMenu;

import EltaTia.ObjectStore;

import GameManager.GM;

/**
 * Base of the acts here: most getters return neutral defaults (null, 0, false, Null constants),
 * which subtypes such as AGActChangeAct and AGActChangeColor override.
 */
public class AGActBasic extends AGObject
{
	/**
	 * Held as AGEnumBase but cast to AGBasicObjective in applyModifierWithSound and isFinished, so
	 * it must be an AGBasicObjective by the time the act runs.
	 */
	public AGEnumBase objective;
	/**
	 * Optional element that, when set, takes precedence over the element passed to applyModifier
	 * or isFinished.
	 */
	public AGElement elem;
	/**
	 * True while the act has run and is still waiting to finish; while it is set,
	 * applyModifierWithSound does nothing but log.
	 */
	public boolean applied;
	public AGSound soundID;
	protected boolean soundPlayed;
	/**
	 * Turns on the log lines written when the act is applied or skipped as already applied.
	 */
	public boolean log;
	/**
	 * Owned: release deletes it, and init gives a copy its own list of new strings. sendRequestFB
	 * stores the caller's list directly, so the act takes that list over.
	 */
	public AGArrayList<AGBasicString> usersTo;
	public AGFBActionType actionType;
	
	public AGBasicOpenGraph og;
	public AGBasicString data;
	public AGBasicString requestTitle;
	public AGBasicString requestMessage;
	
	public DallaTixUser usr;
	
	public AGCurrency currency;
	
	/**
	 * Owned sub-act: the setter deletes any previous one, the getter returns a fresh copy, and
	 * release deletes it.
	 */
	public AGActBasic videoRewardActivity;
	
	/**
	 * Owned the same way as videoRewardActivity.
	 */
	public AGActBasic actForUse;
	
	/**
	 * tex is a shared reference. The ForUse slots below hold factory arguments whose meaning
	 * depends on the objective: stringForUse is the mail subject for shareScreenShot but the
	 * interstitial id for showInterstitial.
	 */
	public AG2DRectTexture tex;
    public AG2DRect rectForUse;
	public boolean boolForUse;
	public boolean boolForUse2;
	public boolean boolForUse3;
	public float floatForUse;
	public float floatForUse2;
	public float floatForUse3;
	public AGBasicString stringForUse;
	public AGBasicString stringForUse2;
	
	/**
	 * elemForRef and elemForRef2 are shared references that release only clears. elemMemoryManaged
	 * is owned: init copies it with copy, and release deletes it.
	 */
	public AGElement elemForRef;
	public AGElement elemForRef2;
	public AGElement elemMemoryManaged;
	public AGNumber<Integer> integerRef;
	/**
	 * Shared references: init appends the same objects to the copy, and release empties the list
	 * with clearPointers before deleting the list itself.
	 */
	public AGArrayList<AGObject> references;
	public AGArrayList<AGElement> arrayRef;
	public AG2DPoint pointRef;
	public AG2DPoint pointRef_X;
	public AG2DPoint pointRef_Y;
	
	/**
	 * Every slot starts empty or zeroed. rectForUse, both ForUse strings and references are always
	 * allocated here, which lets init call set on them and release delete them without null
	 * checks.
	 */
	public AGActBasic(AGEnumBase objective)
	{
        this.setObjective(objective);
        this.elem = null;
        this.applied = false;
        this.soundID = AGSound.get(AGSound.Constants.Null);
        this.soundPlayed = false;
        this.log = false;
		
        this.usersTo = null;
        this.actionType = AGFBActionType.askfor;
		this.og = null;
		this.data = null;
		this.requestTitle = null;
		this.requestMessage = null;
        
        this.usr = null;
        
        this.currency = null;
        
        this.videoRewardActivity = null;
        
        this.actForUse = null;
        
        this.tex = null;
        this.rectForUse = AG2DRect.AG2DRectMake(0, 0, 0, 0);
        this.boolForUse = false;
        this.boolForUse2 = false;
        this.boolForUse3 = false;
        this.floatForUse = 0;
        this.floatForUse2 = 0;
        this.floatForUse3 = 0;
        this.stringForUse = new AGBasicString("");
        this.stringForUse2 = new AGBasicString("");
        
        this.elemForRef = null;
        this.elemForRef2 = null;
        this.elemMemoryManaged = null;
        this.integerRef = null;
        this.references = new AGArrayList<AGObject>();
        this.arrayRef = null;
        this.pointRef = null;
        this.pointRef_X = null;
        this.pointRef_Y = null;
	}
	
	/**
	 * Frees only what the act owns: the request strings, usersTo, both sub-acts, both ForUse
	 * strings, elemMemoryManaged and the references list. Shared references such as elem, og, tex
	 * and the point refs are just dropped, and the base release runs last.
	 */
	@Override
	public void release()
	{
		this.elem = null;
		this.objective = null;
		this.soundID = null;
		
		if(this.usersTo != null)
        {
            AGTemplateFunctions.Delete(this.usersTo);
        }
		
		if(this.data != null)
        {
            AGTemplateFunctions.Delete(this.data);
        }
		
		if(this.requestTitle != null)
        {
            AGTemplateFunctions.Delete(this.requestTitle);
        }
		
		if(this.requestMessage != null)
        {
            AGTemplateFunctions.Delete(this.requestMessage);
        }
		
		this.og = null;
        
        this.usr = null;
        
        this.currency = null;
        
        if(this.videoRewardActivity != null)
        {
            AGTemplateFunctions.Delete(this.videoRewardActivity);
        }
        
        if(this.actForUse != null)
        {
            AGTemplateFunctions.Delete(this.actForUse);
        }
        
        this.tex = null;
        
        AGTemplateFunctions.Delete(this.stringForUse);
        AGTemplateFunctions.Delete(this.stringForUse2);
        
        this.elemForRef = null;
        this.elemForRef2 = null;
        
        if(this.elemMemoryManaged != null)
        {
            AGTemplateFunctions.Delete(this.elemMemoryManaged);
        }
        this.elemMemoryManaged = null;
        
        this.integerRef = null;
        
        this.references.clearPointers();
        
        AGTemplateFunctions.Delete(this.references);
        
        this.arrayRef = null;
        
        this.pointRef = null;
        
        this.pointRef_X = null;
        
        this.pointRef_Y = null;
        
		super.release();
	}
	
	/**
	 * Builds a new act on the same objective and lets init copy the rest; the subclasses shown
	 * override this to build their own type before calling init.
	 */
	@Override
	public AGActBasic copy()
	{
        AGActBasic activity = new AGActBasic(this.objective);
        activity.init(this);
        return(activity);
	}
    
    /**
     * Copies state from activity into this newly constructed act, as copy does right after
     * construction. Strings and usersTo entries become new AGBasicString objects, sub-acts arrive
     * as copies through their getters and elemMemoryManaged is copied. Every other object field is
     * shared.
     */
    public void init(AGActBasic activity)
    {
        super.init(activity);
        
        this.elem = activity.elem;
        this.applied = activity.applied;
        this.soundID = activity.soundID;
        this.soundPlayed = activity.soundPlayed;
        this.log = activity.log;
		
        if(activity.usersTo != null)
        {
            this.usersTo = new AGArrayList<AGBasicString>();
            for(int i = 0; i < activity.usersTo.size(); i++)
            {
                this.usersTo.add(new AGBasicString(activity.usersTo.get(i).get()));
            }
        }
        
        this.actionType = activity.actionType;
        
        this.og = activity.og;
		
		if(activity.data != null)
        {
            this.data = new AGBasicString(activity.data.get());
        }
		
		if(activity.requestTitle != null)
        {
            this.requestTitle = new AGBasicString(activity.requestTitle.get());
        }
		
		if(activity.requestMessage != null)
        {
            this.requestMessage = new AGBasicString(activity.requestMessage.get());
        }
        
        this.usr = activity.usr;
        
        this.currency = activity.currency;
        
        // Each copy gets its own sub-acts through the copying getters, so releasing one act leaves
        // the other's sub-acts alone.
        this.videoRewardActivity = activity.getVideoRewardActivity();
        
        this.actForUse = activity.getActForUse();
        
        this.tex = activity.tex;
        // rectForUse and both strings are filled in place because the constructor already
        // allocated them.
        this.rectForUse.set(activity.rectForUse);
        this.boolForUse = activity.boolForUse;
        this.boolForUse2 = activity.boolForUse2;
        this.boolForUse3 = activity.boolForUse3;
        this.floatForUse = activity.floatForUse;
        this.floatForUse2 = activity.floatForUse2;
        this.floatForUse3 = activity.floatForUse3;
        this.stringForUse.set(activity.stringForUse.get());
        this.stringForUse2.set(activity.stringForUse2.get());
        
        this.elemForRef = activity.elemForRef;
        this.elemForRef2 = activity.elemForRef2;
        if(activity.elemMemoryManaged != null)
        {
            this.elemMemoryManaged = activity.elemMemoryManaged.copy();
        }
        this.integerRef = activity.integerRef;
        // Appends rather than replaces, so both acts share the same referenced objects.
        for(int i = 0; i < activity.references.size(); i++)
        {
            this.references.add(activity.references.get(i));
        }
        this.arrayRef = activity.arrayRef;
        this.pointRef = activity.pointRef;
        this.pointRef_X = activity.pointRef_X;
        this.pointRef_Y = activity.pointRef_Y;
    }
    
	public AGActBasic getCancelledShareAct()
	{
        return(null);
	}
    
	public AGActBasic getSucceedShareAct()
	{
        return(null);
	}
	
	/**
	 * Returning false makes isFinished report done at once. An override returning true keeps the
	 * act applied until its objective says it is finished.
	 */
	public boolean waitForFinish()
	{
		return(false);
	}
	
	public boolean getDirect()
	{
		return(false);
	}
	
	public boolean isEnabled()
	{
		return(true);
	}
	
	public void customAct()
	{
        ;
	}
	
	public AGCompletionHandler getHandler()
	{
		return(null);
	}
	
	public AGBasicString getName()
	{
		return(null);
	}
    
	public AGBasicString getDescription()
	{
		return(null);
	}
    
	public AGBasicString getCaption()
	{
		return(null);
	}
    
	public AGBasicString getPictureURL()
	{
		return(null);
	}
    
	public AGBasicString getLink()
	{
		return(null);
	}
    
	public AG2DSize getSize()
	{
		return(null);
	}
	
	/**
	 * Unlike the null-returning getters around it, this reports the stored tex, which
	 * sfx_Explosion and showInformationMenu fill.
	 */
	public AG2DRectTexture getTexCoords()
	{
        return(this.tex);
	}
	
	public AGMenu getMenu()
	{
		return(GMMenu.get(GMMenu.Constants.Null));
	}
	
	public RenlaLioState buttonState()
	{
		return(RenlaLioState.Null);
	}
	
	public float value()
	{
		return(0);
	}
    
	public float value2()
	{
		return(0);
	}
	
	public AGRelationPosition getMoveDirection()
	{
		return(AGRelationPosition.get(AGRelationPosition.Constants.Null));
	}
	
	public int getCoinsReward()
	{
		return(0);
	}
	
	public AGArrayList<AGElement> getElementsToAdd()
	{
		return(null);
	}
    
	public AGBasicString getKeyReward()
	{
		return(null);
	}
	
	public AGColor getColor()
	{
		return(AGColor.AGColorWhite);
	}
	
	public boolean isLoopAct()
	{
		return(false);
	}
	
	public AGMainViewInterface getView()
	{
		return(null);
	}
	
	/**
	 * Reads the language currently selected in the shared DalneRex_2 instance at call time.
	 */
	public AGIdioma getIdioma()
	{
		return(DalneRex_2.shared().selectedLanguage);
	}
	
	public AGActBasic getNewActivity()
	{
		return(null);
	}
	
	public AGBasicString getString()
	{
		return(null);
	}
	
	public AGBasicString getInterchangeString()
	{
		return(null);
	}
    
    public void setElement(AGElement elem)
    {
        this.elem = elem;
    }
    
    public void setSound(AGSound sound)
    {
        this.soundID = sound;
    }
	
	public void setObjective(AGEnumBase objective)
	{
		this.objective = objective;
	}
	
	/**
	 * Deletes the act stored before and takes ownership of the new one, which may be null.
	 */
	public void setVideoRewardActivity(AGActBasic activity)
	{
        if(this.videoRewardActivity != null)
        {
            AGTemplateFunctions.Delete(this.videoRewardActivity);
        }
        
        this.videoRewardActivity = activity;
	}
    
	public void setActForUse(AGActBasic activity)
	{
        if(this.actForUse != null)
        {
            AGTemplateFunctions.Delete(this.actForUse);
        }
        
		this.actForUse = activity;
	}
	
	/**
	 * Returns a copy, never the stored act, so the caller owns the result and init can give a
	 * duplicate its own sub-act; returns null when none is set.
	 */
	public AGActBasic getVideoRewardActivity()
	{
		if(this.videoRewardActivity != null)
		{
			return(this.videoRewardActivity.copy());
		}
    
		return(null);
	}
	
	public AGActBasic getActForUse()
	{
		if(this.actForUse != null)
		{
			return(this.actForUse.copy());
		}
		
		return(null);
	}
	
	/**
	 * No-op hooks for subclasses; update likewise returns false here.
	 */
	public void setString(AGBasicString str)
	{
        ;
	}
	
	public void saveValues()
	{
        ;
	}
	
	public void setInterchangeString(AGBasicString str)
	{
        ;
	}
    
	public void reset()
	{
        ;
	}
    
	public void setValue(float val)
	{
        ;
	}
    
	public void setValue2(float val)
	{
        ;
	}
    
	public boolean update(double slice)
	{
		return(false);
	}
    
	/**
	 * Discards the boolean that applyModifier returns.
	 */
	public void applyModifierExtern(AGElement elem)
	{
		this.applyModifier(elem);
	}
    
    /**
     * Plays the act's sound; applyModifierWithSound(elem, false) runs it silently.
     */
    public boolean applyModifier(AGElement elem)
    {
        return(this.applyModifierWithSound(elem, true));
    }
	
    /**
     * Runs the act once. When the act is not yet applied, it picks this.elem over elem, plays
     * soundID unless playSound is false or button sounds are globally disabled, and then calls the
     * objective's activityObjective. Unless the objective finishes directly, applied becomes the
     * inverse of isFinished, except that a Wait objective always leaves it false. The result is
     * always true.
     */
    public boolean applyModifierWithSound(AGElement elem, boolean playSound)
    {
        boolean result = true;

        if(!this.applied)
        {
            AGElement elemEscogido = elem;
			
            if(this.log)
            {
                AGBasicString.log("Applying act");
            }
            
            if(this.elem != null)
            {
                elemEscogido = this.elem;
            }
            
			// directFinish and the Wait check are read before activityObjective runs, so they
			// reflect the objective as it was when the act started.
			AGBasicObjective objective = (AGBasicObjective)this.objective;
			boolean directFinish = objective.directFinish;
            if(playSound)
            {
				if(!GM.G().disable_button_sounds)
				{
					this.soundID.playSound();
				}
            }
            
            boolean waitFinish = (this.objective.value == AGObjective.Constants.Wait.value);

            objective.activityObjective(this, elemEscogido);
            
			// For a base act, waitForFinish is false, so isFinished returns true and applied stays
			// false, letting the act run again on the next call. A waiting act whose objective
			// reports it unfinished gets applied = true and is skipped until isFinished clears it.
			if(!directFinish)
			{
				this.applied = !this.isFinished(elemEscogido);
				if(waitFinish)
				{
					this.applied = false;
				}
			}
        }
        else
        {
            if(this.log)
            {
                AGBasicString.log("Act already applied");
            }
        }

        return(result);
    }
	
	/**
	 * Uses the same element precedence as applyModifierWithSound: this.elem first, otherwise the
	 * argument. On the waiting path, only a finished result clears applied; an unfinished one
	 * leaves it as it was.
	 */
	public boolean isFinished(AGElement elem)
    {
        // Acts that don't wait are finished right away and keep their applied state
        if(!this.waitForFinish())
        {
            return(true);
        }

        boolean result = true;

        AGElement elemEscogido = this.elem;

        if(elemEscogido == null)
        {
            elemEscogido = elem;
        }
        
        boolean finished = ((AGBasicObjective)this.objective).isFinished(this, elemEscogido);
		
		if(this.waitForFinish())
		{
			result = finished;
		}

        if(result)
        {
            this.applied = false;
        }

        return(result);
    }
	
	/**
	 * The optional strings are wrapped in new AGBasicString objects only when non-null, so the
	 * matching fields otherwise stay null. usersToArray is stored as given and later deleted by
	 * release.
	 */
	public static AGActBasic sendRequestFB(AGBasicOpenGraph og, String requestTitle, String requestMessage, AGArrayList<AGBasicString> usersToArray, AGFBActionType actionType, String data)
    {
        AGActBasic result = new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookSendRequest));

        result.setSound(AGSound.get(AGSound.Constants.PopupClick));
        result.usersTo = usersToArray;
        result.actionType = actionType;
		
		result.og = og;
		if(requestTitle != null)
        {
            result.requestTitle = new AGBasicString(requestTitle);
        }
		if(requestMessage != null)
        {
            result.requestMessage = new AGBasicString(requestMessage);
        }
		if(data != null)
        {
            result.data = new AGBasicString(data);
        }

        return(result);
    }
	
	public static AGActBasic askforOpenGraph(AGBasicOpenGraph og)
    {
        AGActBasic result = new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookAskForOpenGraph));
		result.og = og;

        return(result);
    }
	
	public static AGActBasic sendOpenGraph(AGBasicOpenGraph og)
    {
        AGActBasic result = new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookSendOpenGraph));
		result.og = og;

        return(result);
    }
	
	/**
	 * rect is copied into rectForUse, while elem is shared and becomes the element the act runs
	 * on, ahead of any element passed to applyModifier.
	 */
	public static AGActBasic shareScreenShot(String mail_subject, AG2DRect rect, AGElement elem)
	{
		AGActBasic result = new AGActBasic(AGObjective.get(AGObjective.Constants.ShareScreenShot));
		
		result.stringForUse.set(mail_subject);
		result.rectForUse.set(rect);
		result.elem = elem;
		
		return(result);
	}
	
	/**
	 * interstitialID goes to stringForUse and the provider to stringForUse2.
	 */
	public static AGActBasic showInterstitial(String interstitialID, String otherAdProvider)
	{
		AGActBasic result = new AGActBasic(AGObjective.get(AGObjective.Constants.ShowInterstitial));
		result.stringForUse.set(interstitialID);
        result.stringForUse2.set(otherAdProvider);
        
		return(result);
	}
    
	/**
	 * Unlike showInterstitial, the provider lands in stringForUse here, and idString goes to the
	 * AGAct constructor.
	 */
	public static AGActBasic showInterstitialOfInAppPurchase(int idString, String otherAdProvider)
	{
		AGAct result = new AGAct(AGObjective.get(AGObjective.Constants.InterstitialOfInAppPurchase), false, idString, 0);
		result.stringForUse.set(otherAdProvider);
        
		return(result);
	}
    
	public static AGActBasic showRewardedVideo(String rewardedKey, String otherAdProvider)
	{
		AGActBasic result = new AGActBasic(AGObjective.get(AGObjective.Constants.ShowRewardedVideoAd));
		result.stringForUse.set(rewardedKey);
        result.stringForUse2.set(otherAdProvider);
        
		return(result);
	}
	
	public static AGActBasic setContextOfInAppPurchase(String context)
	{
		AGActBasic result = new AGActBasic(AGObjective.get(AGObjective.Constants.SetContextOfInAppPurchase));
		result.stringForUse.set(context);
		
		return(result);
	}
	
	/**
	 * Forwards the constant's numeric value, so compraInAppPurchase(c, de) builds the same act as
	 * compraInAppPurchaseByNum(c.value, de).
	 */
	public static AGActBasic compraInAppPurchase(ObjectStore.Constants constant, String de)
	{
		return(AGActBasic.compraInAppPurchaseByNum(constant.value, de));
	}
	
	public static AGActBasic compraInAppPurchaseByNum(int itemID, String de)
	{
		AGAct result = new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, itemID, 0);
		result.stringForUse.set(de);
		
		return(result);
	}
	
	/**
	 * The store type's value and the needed amount go to the AGAct constructor, and de is kept in
	 * stringForUse.
	 */
	public static AGActBasic openMenuForNeededCurrency(PelraNoStoreType type, long needed, String de)
	{
		AGAct result = new AGAct(AGObjective.get(AGObjective.Constants.OpenMenuForNeededCurrency), false, type.value, needed);
		result.stringForUse.set(de);
		
		return(result);
	}
	
	public static AGActBasic addCurrencyToAddInUpdate(long amount, PelraNoStoreType currencyWithUpgrades, boolean saveInHistory, String historyStringID, String subject)
	{
		AGAct act = new AGAct(AGObjective.get(AGObjective.Constants.AddCurrencyToAddInUpdate), false, currencyWithUpgrades.value, amount);
		act.boolForUse = saveInHistory;
        act.stringForUse.set(historyStringID);
        act.stringForUse2.set(subject);
		
		return(act);
	}
	
	/**
	 * Shares its objective with giveCurrencyNormalOrVisualReferencedPoint. This variant puts the
	 * time range in floatForUse and floatForUse2 and leaves pointRef null.
	 */
	public static AGActBasic giveCurrencyNormalOrVisual(long amount, PelraNoStoreType currency, boolean permanent, float minTime, float maxTime, float factor, String historyStringID, String subject)
	{
		AGAct act = new AGAct(AGObjective.get(AGObjective.Constants.GiveCurrencyNormalOrVisual), false, currency.value, amount);
		act.boolForUse = permanent;
		act.floatForUse = minTime;
		act.floatForUse2 = maxTime;
		act.floatForUse3 = factor;
		act.stringForUse.set(historyStringID);
        act.stringForUse2.set(subject);
		
		return(act);
	}
	
	/**
	 * Sets pointRef instead of the time range, so floatForUse and floatForUse2 stay 0. The point
	 * is shared, not copied.
	 */
	public static AGActBasic giveCurrencyNormalOrVisualReferencedPoint(long amount, PelraNoStoreType currency, boolean permanent, AG2DPoint point, float factor, String historyStringID, String subject)
	{
		AGAct act = new AGAct(AGObjective.get(AGObjective.Constants.GiveCurrencyNormalOrVisual), false, currency.value, amount);
		act.boolForUse = permanent;
		act.pointRef = point;
		act.floatForUse3 = factor;
		act.stringForUse.set(historyStringID);
        act.stringForUse2.set(subject);
		
		return(act);
	}
	
	public static AGActBasic changeUpdateIfMenuSuperiorEnabled(AGElement updateElement, boolean executeOnUpdate)
	{
		AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.ChangeUpdateIfMenuSuperiorEnabled));
		act.elemForRef = updateElement;
        act.boolForUse = executeOnUpdate;
		
		return(act);
	}
	
	/**
	 * The Wait objective given here is the one that makes applyModifierWithSound always leave
	 * applied false.
	 */
	public static AGActBasic wait(float seconds)
	{
		return(new AGAct(AGObjective.get(AGObjective.Constants.Wait), true, 0, seconds));
	}
	
	public static AGActBasic sfx_Explosion(float minSpeed, float maxSpeed, float maxTime, AG2DRectTexture tex)
	{
		AGAct act = new AGAct(AGObjective.get(AGObjective.Constants.SFX_Explosion), false, minSpeed, maxSpeed);
		act.tex = tex;
		act.floatForUse = maxTime;
		
		return(act);
	}
	
	/**
	 * Builds a conditioned act whose condition compares amount against currency.value with
	 * LessOrEqual. The spend act is added before purchase, so spending is queued first. With
	 * unlockMenu, actNoCondition opens the menu for the needed amount of currency.currencyType;
	 * without it, no fallback act is set.
	 */
	public static AGActBasic canPurchase(long amount, AGCurrency currency, boolean unlockMenu, String currencyVisualTransitionIdentifier, String subject, AGActBasic purchase)
	{
		AGActConditioned act = new AGActConditioned(false);
		act.setConditionByNumber(new AGNumber<>(amount), true, currency.value, false, AGRelation.Constants.LessOrEqual);
		if(unlockMenu)
		{
			act.actNoCondition = AGActBasic.openMenuForNeededCurrency(currency.currencyType, amount, currencyVisualTransitionIdentifier);
		}
		
		act.addObjective(AGActBasic.spendCurrency(amount, currency, currencyVisualTransitionIdentifier, subject));
		act.addObjective(purchase);
		
		return(act);
	}
	
	/**
	 * Unlike the factories that take a store type, addCurrency and spendCurrency pass amount as
	 * the first numeric AGAct argument and keep the AGCurrency in the currency field.
	 */
	public static AGActBasic addCurrency(long amount, AGCurrency currency, boolean boolForUse, String key, String subject)
	{
		AGAct act = new AGAct(AGObjective.get(AGObjective.Constants.AddCurrency), false, amount, 0);
		act.currency = currency;
		act.boolForUse = boolForUse;
		act.stringForUse.set(key);
        act.stringForUse2.set(subject);
		
		return(act);
	}
	
	public static AGActBasic spendCurrency(long amount, AGCurrency currency, String key, String subject)
	{
		AGAct act = new AGAct(AGObjective.get(AGObjective.Constants.SpendCurrency), false, amount, 0);
		act.currency = currency;
        act.stringForUse.set(key);
        act.stringForUse2.set(subject);
		
		return(act);
	}
	
	public static AGActBasic removeLateralButton(AGElement buttonId)
	{
		AGActBasic activity = new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveLateralButton));
		activity.elemForRef = buttonId;
		return(activity);
	}
	
	public static AGActBasic updateLateralButtons(boolean animate)
	{
		AGActBasic activity = new AGActBasic(AGObjective.get(AGObjective.Constants.UpdateLateralButtons));
		activity.boolForUse = animate;
		return(activity);
	}
	
	/**
	 * A null interstitialID leaves stringForUse unchanged from construction.
	 */
	public static AGActBasic openIronSourceOfferwall(String interstitialID)
	{
		AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenOfferwall));
		
		if(interstitialID != null)
		{
			act.stringForUse.set(interstitialID);
		}
		
		return(act);
	}
	
	public static AGActBasic enmarcaElement(AGElement elem, boolean enmarca)
	{
		AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.EnmarcaOnUpdate));
		act.setElement(elem);
		act.boolForUse = enmarca;
		
		return(act);
	}
	
	/**
	 * The element is taken over through elemMemoryManaged, so release deletes it. Title and
	 * subtitle go to requestTitle and requestMessage. centered is both passed to the menu manager
	 * and stored in boolForUse2. act and extraAct become owned video-reward and extra sub-acts.
	 */
	public static AGActBasic showInformationMenu(AGElement elem, AG2DRectTexture tex, String mainText, String title, String subtitle, boolean font_postscript, boolean centered, boolean canCancel, AGActBasic act, AGActBasic extraAct)
	{
		AGActMenuManagerBasic result = new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Information), centered);
		result.elemMemoryManaged = elem;
		result.tex = tex;
		result.stringForUse.set(mainText);
		result.requestTitle = new AGBasicString(title);
		result.requestMessage = new AGBasicString(subtitle);
		result.boolForUse = font_postscript;
		result.boolForUse2 = centered;
		result.boolForUse3 = canCancel;
		result.setVideoRewardActivity(act);
		result.setActForUse(extraAct);

		return(result);
	}
	
	public static AGActBasic showInformationString(String text)
	{
		AGActBasic result = new AGActBasic(AGObjective.get(AGObjective.Constants.ShowDynamicInfo));
		result.stringForUse.set(text);
		
		return(result);
	}
	
	/**
	 * shouldSaveGame is carried in boolForUse.
	 */
	public static AGActBasic givePurchasedItem(String strID, boolean shouldSaveGame)
	{
		AGActBasic result = new AGActBasic(AGObjective.get(AGObjective.Constants.GivePurchase));
		result.stringForUse.set(strID);
		result.boolForUse = shouldSaveGame;
		
		return(result);
	}
	
	public static AGActBasic setMegaCofreButtonCollectAvailability(boolean available)
	{
		AGActBasic result = new AGActBasic(AGObjective.get(AGObjective.Constants.SetMegaCofreButtonAvailability));
		result.boolForUse = available;
		
		return(result);
	}
}
