/*
 * Keeps one countdown timer per treasure chest type, backed by a stored absolute unlock time in
 * seconds under each chest's key. The static array builds every chest at class load, and each
 * constructor reads its stored time through updateTime. update advances the countdown by dt.
 * openTreasure pays a random currency reward, stores the next unlock time and resets the
 * countdown, or shows a "closed" menu with the remaining time. Static helpers scan all chests to
 * report readiness and open the treasures menu, and addLocalNotifications schedules reminders from
 * the remaining seconds.
 */
package ZalmeLio;

import QuavaNo.QuavaNo_2;

import MidaVel.AGNumber;

import RenlaLio.AGButton;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.AGEnumBaseWithKey;

import PrileRel.AGAnalytics;

import ZaltaZa.AGInformationManager;

import DalneRex.DalneRex_2;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import QuataLin.AGMenus;

import JalraDex.AGActMenuManagerBasic;

import BraraTec.AGCurrency;

import QualeLin.AGBasicString;

import BrataTo.AGTime;

import GameManager.GM;

import android.os.Bundle;

public class AGTreasureChest  extends AGEnumBaseWithKey
{
	/**
	 * LIMIT's ordinal, the number of chest entries; LIMIT itself has no entry in the array.
	 */
	static public final int limit = Constants.LIMIT.value;
	
	/**
	 * Entries are indexed by Constants ordinal. Each gives its key, cooldown in seconds, texture,
	 * reward multiplier range, and whether a secondary-currency chest may pay primary currency
	 * instead.
	 */
	static AGTreasureChest[] array =   
    	{
	      new AGTreasureChest(Constants.Cofre4Horas, "box", 4*60*60, AGConstants.textureCofre4h, 1.5f, 2.0f, false),
	      new AGTreasureChest(Constants.Cofre8Horas, "treasure_box", 24*60*60, AGConstants.textureCofre8h, 2.5f, 3.0f, false),
	      new AGTreasureChest(Constants.Cofre24Horas, "treasure_chest", 48*60*60, AGConstants.textureCofre24h, 3.0f, 4.0f, true)
    	};
	
	/**
	 * Value of the chest opened last.
	 */
	static public int recentOpenChest = 0;
	/**
	 * Shared by all chests; each chest's update call subtracts dt while it is positive.
	 */
	static public float lastCheckOpenMenuTreasures = 0.0f;
	
	// *** variables ***
    
    public double secondsCofreAvailable;
    
    /**
     * Remaining seconds until this chest can be opened, clamped at 0 by setTime; 0 means ready.
     */
    public AGNumber<Float> currentTime;
    public AG2DRectTexture texture;
    public float prixMinMultiplier;
    public float prixMaxMultiplier;
    public boolean allCurrencies;
    
    // *** init / release ***
	
    public AGTreasureChest(Constants _value, String _key, double _secondsCofreAvailable, AG2DRectTexture _texture, float _prixMinMultiplier, float _prixMaxMultiplier, boolean _allCurrencies)  
    {
        super(_value.value, _key);
       
        secondsCofreAvailable = _secondsCofreAvailable;

        currentTime = new AGNumber<Float>(0.0f);
        texture = _texture;
        prixMinMultiplier = _prixMinMultiplier;
        prixMaxMultiplier = _prixMaxMultiplier;
        allCurrencies = _allCurrencies;
        
        updateTime();
    }
   
    @Override
    public void release()
    {
    	super.release();        
    }
       
    // *** set / update ***
    
    public void setTime(float _currentTime)
    {
    	currentTime.set(_currentTime);
    	if(currentTime.get() < 0.0f)
    	{
    		currentTime.set(0.0f);
    	}
    }
    
    public void updateTime()
    {
    	// With nothing stored, the default is now plus the full cooldown, so a first run starts a
    	// full wait. A stored time in the past clamps to 0.
    	double timeToNow = AGInformationManager.getDouble(key.get(), AGTime.currentSecondsTime() + secondsCofreAvailable);
    	double currentTimeInSeconds = AGTime.currentSecondsTime();
    	
    	double differenceSeconds = timeToNow - currentTimeInSeconds;
        setTime((float) differenceSeconds);
    }
      
    public void update(float dt)
    {
        // The countdown moves by frame time between calls to updateTime, which resyncs it with the
        // stored absolute time.
        setTime(currentTime.get() - dt);
    	
        if(lastCheckOpenMenuTreasures > 0.0f)
        {
        	lastCheckOpenMenuTreasures -= dt;
        }
    }
    
    // *** calls ***
    
    public boolean addLocalNotifications(boolean _deleteNotifications)
    {
    	// Resynced first so the notification delay comes from the stored time rather than the
    	// frame countdown.
    	updateTime();
    	
    	if(currentTime.get() <= 0.0f)
        {
    		if(!_deleteNotifications)
        	{
    			return false;
        	}
    		
    		// eleven minutes, expressed in hours
    		float elevenMinutesInHours = 11.0f/60.0f;
    		// A ready chest schedules the missed-treasure reminder only when _deleteNotifications
    		// is set, and only this branch returns true.
    		GarraRel_2.addGeneralNotification(elevenMinutesInHours, DalneRex_2.shared().get("missed_treasure"), DalneRex_2.shared().get("collect_treasure"), AGConstants.localNotificationMissedTreasureCode);
    		return true;
        }
    	else
    	{
    		// Seconds become hours for the notification; 7200 seconds remaining schedules it 2.0
    		// hours ahead.
    		GarraRel_2.addGeneralNotification(currentTime.get()/3600.0f, DalneRex_2.shared().get("available_treasure"), DalneRex_2.shared().get("collect_treasure"), AGConstants.localNotificationCollectTreasureCode);
    	}
    	
    	return false;
    }
    
    public void openTreasure(boolean _noAd)
    {
    	// _noAd opens the chest even while its countdown is running.
    	if(currentTime.get() <= 0.0f || _noAd)
        {
			recentOpenChest = value;
        	
    	    AGCurrency auxCurrency = AG.EM().MMC().secondary;
    	    int basicPrice = 20;

    		// Primary currency pays a base of 20 and secondary pays 60. Primary is used when there
    		// is no secondary, when the game disallows it, or on the random roll for allCurrencies
    		// chests.
    		if((allCurrencies && AGMath.random(0, 100) <= 10) || auxCurrency == null || GM.G().treasuresChestCanGiveSecondaryCurrency == false)
    		{
        	    auxCurrency = AG.EM().MMC().primary;
        	    basicPrice = 20;
    		}
    		else
    		{
    		    basicPrice = 60;
    		}

    		// The amount is random between the rounded base times each multiplier; a 4-hour chest
    		// paying primary gives 30 to 40, and paying secondary gives 90 to 120.
    		auxCurrency.giveReward(AGMath.random(AGMath.roundd((float)basicPrice*prixMinMultiplier), AGMath.roundd((float)basicPrice*prixMaxMultiplier)), null, "Treasure Chest Menu", AGBasicString.format("Open Treasure %@", key.get()), !_noAd && QuavaNo_2.shared().rewardedVideoAdAvailable()); 
            
    		double currentTimeInSeconds = AGTime.currentSecondsTime();
    		double timeToSave = currentTimeInSeconds + secondsCofreAvailable;
    		// Stores an absolute unlock time, so the countdown survives restarts; setTime then
    		// equals the full cooldown.
    		AGInformationManager.saveDouble(key.get(), timeToSave);
    		
    		setTime((float)(timeToSave - currentTimeInSeconds));
    		
    		Bundle params = new Bundle();
     		params.putString("type", key.get());
            AGAnalytics.shared().logEvent("open_treasure", params);
        }
    	else
    	{
 	        // Closed chest: shows the remaining time, truncated to whole seconds.
 	        AGMenus.createInformationMenuWithAcceptActAndClose(texture, AGBasicString.capitalize(DalneRex_2.shared().get("treasure_chest")), AGBasicString.capitalize(DalneRex_2.shared().get("closed")), AGBasicString.format("%@ %@", DalneRex_2.shared().get("closed_treasure"), AGTime.convertSecondsInTimeStringVariable(currentTime.get().longValue(), false, true)), true, true, false, null, null);
    	}
    }
    
    static public void updateTreasures(float dt)
    {
    }
    
    static public void onPause()
    {
    }    
    
    static public void onResume()
    {
    }  

    static public boolean availableTreasureToOpen()
    {
    	boolean availableTreasures = false;
    	
        // True if any chest is ready, unlike allTreasuresAvailables, which needs every chest
        // ready.
        for(int i = 0; i < limit; i++)
        {
        	AGTreasureChest treasureChest = getByValue(i);
        	
        	if(treasureChest.currentTime.get() <= 0.0f)
        	{
        		availableTreasures = true;
        	}
        }    	
                
        return availableTreasures;
    }
    
    static public boolean allTreasuresAvailables()
    {
    	boolean allTreasuresAvailables = true;
    	
        for(int i = 0; i < limit; i++)
        {
        	AGTreasureChest treasureChest = getByValue(i);
        	
        	if(treasureChest.currentTime.get() > 0.0f)
        	{
        		allTreasuresAvailables = false;
        	}
        } 
        
        return allTreasuresAvailables;
    }

    static public void checkAllTreasuresAvailablesAndShowMenu() 
    {
    	// Adds the treasures menu only when every chest is ready.
    	if(allTreasuresAvailables()) 
    	{
    		AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.Treasures), false);        	
    	}
    }
    
    // *** get ***

    static public AGTreasureChest get(Constants _value)
    {
        return array[_value.value];
    }
    
    static public AGTreasureChest getByValue(int _value)
    {
        return array[_value];
    }
    
    static public AGButton createUIButton()
    {
    	AGButton button = new AGButton(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(0.0f, 0.0f));

  		// The button shows the 8-hour chest icon and opens the treasures menu when used.
  		button.addElement(new AGIcon(AGConstants.textureCofre8h, button.shape.center.copy(), 1.25f)); 
 	    button.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Treasures), true));
  	     
  	    return button;
    }
    
    public enum Constants
    {
        Cofre4Horas,
        Cofre8Horas,
        Cofre24Horas,
        LIMIT;

        /**
         * value equals the ordinal and indexes the static array.
         */
        public int value = ordinal();
    }
}
