package AlveVan;

import MidaVel.AGNumber;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGEnumBaseWithKey;

import DallaTix.AGFB;

import PrileRel.AGAnalytics;

import ZaltaZa.AGInformationManager;

import QualeLin.AGBasicString;

import ZalvoRia.AGVipLevel;

import NorleTix.GMGameStatistics;

import Talmelio.Talmelio_2;

import android.os.Bundle;

/**
 * Essential class that defines some game concepts
 * level: The level of the game.
 * rachaVictorias: Consecutive won matches.
 * userLevel: managed by the AGVipLevel class.
 */
public class AlveVan_2 extends AGEnumBaseWithKey {
	
	/**
	 * This enumeration is used to index the application's stats for easy access.
	 * LIMIT does not represent a statistic, just the number of enum values.
	 */
	public enum Constants
	{
		PlayedTime,
		PlayedDays,
		CompletedLevels,
		InitiatedGames,
		GameLevel,
		RachaVictorias,
		UserLevel,
		InterstitialsMostrados,
		RewardedVideosMostrados,
		OfferWallPrizesReceived,
		RuletaGiros,
		OfferwallTotalEarned,
		MegaCofresAbiertos,
		LIMIT ;
		public int value = 0;
		
		Constants()
		{
			this.value = this.ordinal();
		}
	};
	
	/**
	 * Equals the number of statistics (13), because LIMIT's ordinal follows the last real
	 * constant. Values at or above it belong to GMGameStatistics.
	 */
	public static final int limit = Constants.LIMIT.value;

	public AGNumber<Long> actualValue;
	public String descriptionID;
	
	/**
	 * Each entry must sit at the index of its own Constants value, because get() and getByValue()
	 * index this array directly. Building the array reads every stored value as soon as the class
	 * loads.
	 */
	public static AlveVan_2 []statistics =
			{
					new AlveVan_2(AlveVan_2.Constants.PlayedTime.value,"PlayedTime_stat","play_x_time")
					,new AlveVan_2(AlveVan_2.Constants.PlayedDays.value,"PlayedDays_stat","play_x_days")
					,new AlveVan_2(AlveVan_2.Constants.CompletedLevels.value,"CompletedLevels_stat","complete_x_levels")
					,new AlveVan_2(AlveVan_2.Constants.InitiatedGames.value,"InitiatedGames_stat","start_x_games")
					,new AlveVan_2(AlveVan_2.Constants.GameLevel.value,"GameLevel_stat",null)
					,new AlveVan_2(AlveVan_2.Constants.RachaVictorias.value,"RachaVictorias_stat",null)
					,new AlveVan_2(AlveVan_2.Constants.UserLevel.value,"UserLevel_stat",null)
					,new AlveVan_2(AlveVan_2.Constants.InterstitialsMostrados.value,"InterstitialsMostrados_stat","watch_x_interstitials")
					,new AlveVan_2(AlveVan_2.Constants.RewardedVideosMostrados.value,"RewardedVideosMostrados_stat","start_x_rewarded_videos")
					,new AlveVan_2(AlveVan_2.Constants.OfferWallPrizesReceived.value,"OfferWallPrizesReceived_stat",null)
					,new AlveVan_2(AlveVan_2.Constants.RuletaGiros.value,"RuletaGiros_stat",null)
					,new AlveVan_2(AlveVan_2.Constants.OfferwallTotalEarned.value,"OfferwallTotalEarned_stat",null)
					,new AlveVan_2(AlveVan_2.Constants.MegaCofresAbiertos.value,"MegaCofresAbiertos_stat",null)
			};
	
	/**
	 * Constructor
	 * @param value it represents the index of the statistic: Look @AlveVan.Constants
	 * @param keyString key under which the statistic is saved
	 * @param descriptionID string ID of the statistic's description
	 */
	public AlveVan_2(int value,String keyString, String descriptionID)
	{
		super(value,keyString);
		int valueType=0;
		// GameLevel and UserLevel pass 1 instead of 0 as the second argument of getLong; every
		// other statistic passes 0.
		if(this.value==AlveVan_2.Constants.GameLevel.value || this.value==AlveVan_2.Constants.UserLevel.value)
		{
			valueType=1;
		}
		this.actualValue= new AGNumber<Long>(AGInformationManager.getLong(this.key.get(),valueType));
		this.descriptionID=descriptionID;
	}
	
	public void release()
	{
		// Frees the number before the base release, while this object is still complete.
		AGTemplateFunctions.Delete(this.actualValue);
		super.release();
	}
	
	/**
	 * adds number to actualValue.
	 * @param valueToAdd: value to add 
	 */
	public void addValue(long valueToAdd)
	{
		// Saves first, so every milestone and total check below sees the updated count.
		this.setValue(this.actualValue.get()+valueToAdd);
		
		if(this.value==AlveVan_2.Constants.InterstitialsMostrados.value || this.value==AlveVan_2.Constants.RewardedVideosMostrados.value || this.value==AlveVan_2.Constants.PlayedDays.value)
		{
			AGVipLevel.calculateVipLevel(true);
		}
		
		if(this.value==AlveVan_2.Constants.InterstitialsMostrados.value)
		{
			Bundle params = new Bundle();
			params.putString("AD_TYPE", "interstitial");
			AGFB.sharedFB().logger.logEvent("AdImpression", params);
			
			// Milestones use exact equality, so they fire only when the count lands on one. Adding
			// more than 1 can skip a milestone: going from 4 to 6 never logs 5.
			if(this.actualValue.get()==5 || this.actualValue.get()==10 || this.actualValue.get()==25
					|| this.actualValue.get()==50 || this.actualValue.get()==100 || this.actualValue.get()==200
					|| this.actualValue.get()==300|| this.actualValue.get()==400
					|| this.actualValue.get()==500 || this.actualValue.get()==750
					|| this.actualValue.get()==1000 || this.actualValue.get()==1500
					|| this.actualValue.get()==2500 || this.actualValue.get()==5000|| this.actualValue.get()==10000)
			{				
				AGAnalytics.shared().logEvent(AGBasicString.format("total_interstitials_%@", AGBasicString.stringValueOfLong(this.actualValue.get())), null);
				AGFB.sharedFB().logger.logEvent(AGBasicString.format("interstitials view %@", AGBasicString.stringValueOfLong(this.actualValue.get())));
				AGAnalytics.shared().appsFlyer_logEvent(AGBasicString.format("total_interstitials_%@", AGBasicString.stringValueOfLong(this.actualValue.get())));
			}
		}
		
		if(this.value==AlveVan_2.Constants.RewardedVideosMostrados.value)
		{
			Bundle params = new Bundle();
			params.putString("AD_TYPE", "rewarded_video");
			AGFB.sharedFB().logger.logEvent("AdImpression", params);
			
			if(this.actualValue.get()==5 || this.actualValue.get()==10 || this.actualValue.get()==15
					|| this.actualValue.get()==20 || this.actualValue.get()==25 || this.actualValue.get()==50 
					|| this.actualValue.get()==100 || this.actualValue.get()==200 || this.actualValue.get()==300
					|| this.actualValue.get()==400 || this.actualValue.get()==500 || this.actualValue.get()==750
					|| this.actualValue.get()==1000 || this.actualValue.get()==1500 || this.actualValue.get()==2500
					|| this.actualValue.get()==5000 || this.actualValue.get()==10000)
			{				
				AGAnalytics.shared().logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(this.actualValue.get())), null);
				AGFB.sharedFB().logger.logEvent(AGBasicString.format("rewarded video view %@", AGBasicString.stringValueOfLong(this.actualValue.get())));
				AGAnalytics.shared().appsFlyer_logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(this.actualValue.get())));
				
				// Fires once, when the rewarded-video count reaches exactly 25.
				if(this.actualValue.get()==25)
				{
					Bundle giftParams = new Bundle();
					giftParams.putString("SUCCESS", "1");
					AGFB.sharedFB().logger.logEvent("fb_mobile_add_payment_info", giftParams);
				}
			}
		}
		
		// Uses the combined total after this update and fires only on exactly 5. For example, 3
		// interstitials plus 2 rewarded videos fires once; later increments never fire again.
		if((this.value==AlveVan_2.Constants.RewardedVideosMostrados.value || this.value==AlveVan_2.Constants.InterstitialsMostrados.value)
				&& (AlveVan_2.get(AlveVan_2.Constants.InterstitialsMostrados).actualValue.get() +AlveVan_2.get(AlveVan_2.Constants.RewardedVideosMostrados).actualValue.get() == 5))
		{			
			Talmelio_2.shared().logAdjustEvent("ADJUST_EVENT_TOKEN");
		}
		
		if(this.value==AlveVan_2.Constants.OfferWallPrizesReceived.value)
		{
			// The same exact-match rule applies here, with a smaller milestone set that tops out
			// at 100.
			if(this.actualValue.get()==5 || this.actualValue.get()==10 || this.actualValue.get()==25
					|| this.actualValue.get()==50 || this.actualValue.get()==75 || this.actualValue.get()==100)
			{
				Bundle params = new Bundle();
				params.putString("cantity", AGBasicString.stringValueOfLong(this.actualValue.get()));
				
				AGAnalytics.shared().logEvent("total_offerwall_prizes", params);
				
				AGFB.sharedFB().logger.logEvent(AGBasicString.format("total_offerwall_prizes %@", AGBasicString.stringValueOfLong(this.actualValue.get())));
			}
		}
	}
	
	/**
	 * It saves the value in AGInformationManager
	 * @param value: new value that this stat will have
	 */
	public void setValue(long value)
	{
		this.actualValue.set(value);
		AGInformationManager.saveLong(this.key.get(), this.actualValue.get());
	}
	
	/**
	 * Returns if this stat will be related to the daily challenges
	 */
	public boolean isAvailableForDailyChallenge()
	{
		switch (getConstant(this.value)) {
		case PlayedTime:
		case CompletedLevels:
			return true;
		default:
			return false;
		}
	}
	
	/**
	 * Returns the number necessary of some stat to complete the daily challenge
	 */
	public long objectiveForDailyChallenge(int difficulty)
	{
		// Difficulty 0 to 2 picks a fixed target. Any other difficulty, including negative values,
		// gets the hardest target (30 or 8). Statistics outside the daily-challenge set return 50.
		switch (getConstant(this.value)) {
		case PlayedTime:
			switch (difficulty) {
			case 0:
				return 15;

			case 1:
				return 20;

			case 2:
				return 25;

			default:
				return 30;
			}
		case CompletedLevels:
			switch (difficulty) {
			case 0:
				return 2;

			case 1:
				return 4;

			case 2:
				return 6;

			default:
				return 8;
			}
		default:
			return 50;
		}
	}
	
	/**
	 * Typical get by enum like the rest of the engine
	 * @param value: The enum constant 
	 * @return the stat associated with this enum constant
	 */
	public static AlveVan_2 get(Constants value)
	{
		// Passing LIMIT indexes one past the end of the array and throws.
		return AlveVan_2.statistics[value.value];
	}
	
	/**
	 * Typical get by value like the rest of the engine
	 * @param value: value of the stat associated
	 * @return the stat
	 */
	public static AlveVan_2 getByValue(int value)
	{
		// Negative values also take this branch and throw when indexing the array.
		if(value < AlveVan_2.limit)
		{
			return AlveVan_2.statistics[value];
		}
		else
		{
			return GMGameStatistics.getByValue(value);
		}
	}
	
	/**
	 * Typical get by key to get info easy like the rest of the engine
	 * @param key: string associated with the stat
	 * @return the stat
	 */
	public static AlveVan_2 getByKey(String key)
	{
		AlveVan_2 item = null;
		// Walks every value up to GMGameStatistics.limit, so both the statistics in this class and
		// the ones above limit are searched. The loop never breaks, so the last match wins. It
		// returns null when no key matches.
		for(int i =0;i<GMGameStatistics.limit;i++)
		{
			AlveVan_2 item2 = AlveVan_2.getByValue(i);
			if (AGBasicString.compareStrings(item2.key.get(), key))
			{
				item =item2;
			}
		}
		return item;
	}
	
	/**
	 * It get the enum constant associated to the integer value.
	 * @param value: integer associated to the enum constant
	 * @return the constant associated to value.
	 */
	public static Constants getConstant(int value)
	{
		// An out-of-range index becomes an IllegalArgumentException. A value equal to limit
		// returns LIMIT, which is not a statistic.
		try {
			return Constants.values()[value];
		} catch (ArrayIndexOutOfBoundsException  error)
		{
			throw new IllegalArgumentException("Unknown enum AlveVan Constant :"+value);
		}
	}
	
	/**
	 * It is the current game level, It is here because it is a syntax sugar, it can be obtained with the previous get functions.
	 */
	public static long gameLevel()
	{
		return AlveVan_2.get(Constants.GameLevel).actualValue.get();
	}
	
	/**
	 * It is the current combo number, It is here because it is a syntax sugar, it can be obtained with the previous get functions.
	 */
	public static long rachaVictorias()
	{
		return AlveVan_2.get(Constants.RachaVictorias).actualValue.get();
	}
	
	/**
	 * It is the current user level, It is here because it is a syntax sugar, it can be obtained with the previous get functions.
	 */
	public static long userLevel()
	{
		return AlveVan_2.get(Constants.UserLevel).actualValue.get();
	}

}
