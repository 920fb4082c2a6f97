/*
 * Models VIP reward entries and the player's VIP level. Two built-in bonus entries sit in rewards,
 * indexed by the ordinals of Constants, and values from limit upward are delegated to GMVipUser.
 * calculateVipPoints adds up play counters from AlveVan_2 and caps the total. calculateVipLevel
 * turns those points into the static vipUserLevel that every instance shares. Multipliers,
 * percentage texts and availability checks read that level together with the GM feature flags, so
 * init has to run before rewardMultiplier or isAvailable reflect the stored stats.
 */
package ZalvoRia;

import RalnoLix.AG;

import VelmeVo.AGEnumBaseWithKey;

import AlveVan.AlveVan_2;

import DalneRex.DalneRex_2;

import AGMath.AGMath;

import QualeLin.AGBasicString;

import NorleTix.GMVipUser;

import GameManager.GM;

public class AGVipLevel extends AGEnumBaseWithKey 
{	/* Constants_mdfmy */
	/**
	 * Each ordinal is both an entry's value and its index in rewards. LIMIT is not an entry; its
	 * ordinal 2 is the count of built-in entries.
	 */
	public static enum Constants
	{
		/* Aquí recogemos las constantes. */
		PrimaryCurrencyBonus,
		SecondaryCurrencyBonus,

		LIMIT;
			
		public int value;
		
		Constants()
		{
			this.value  = ordinal();
		}
	};
	
	/**
	 * limit is 2. Values below it are built-in entries and higher values belong to GMVipUser.
	 */
	public static final int limit = Constants.LIMIT.value;

	/* Static Variables_mdfmy */
	public static AGVipLevel[] rewards = new AGVipLevel[]
	{		
		new AGVipLevel(Constants.PrimaryCurrencyBonus.value, 		"PrimaryCurrencyBonus_stat", 		1),
		new AGVipLevel(Constants.SecondaryCurrencyBonus.value, 	"SecondaryCurrencyBonus_stat", 		1),
	};

	/**
	 * The level shared by all entries. It starts at 0 and only calculateVipLevel changes it.
	 */
	public static int vipUserLevel = 0;
	
	/**
	 * The minimum level at which this entry unlocks. Both built-in entries use 1.
	 */
	public int availableLevel;
	
	/* Constructor_mdfmy */
	public AGVipLevel(int value, String key, int _availableLevel) 
	{
		super(value, key);
		this.availableLevel = _availableLevel;

		int _v = this.value;
		int _p = Constants.SecondaryCurrencyBonus.value;
	}
	
	public void release()
	{
		super.release();
	}
	
	public static void init()
	{
		calculateVipLevel(false);
	}
	
	public static long calculateVipPoints()
	{
		/* Vamos a calcular el nivel actual */
		long points = 0;
		
		// Each interstitial and each rewarded video shown adds one point.
		points += AlveVan_2.get(AlveVan_2.Constants.InterstitialsMostrados).actualValue.get().longValue();
		points += AlveVan_2.get(AlveVan_2.Constants.RewardedVideosMostrados).actualValue.get().longValue();
		
		/* El valor de dias jugados tiene extra peso. */
		points += AlveVan_2.get(AlveVan_2.Constants.PlayedDays).actualValue.get().longValue() * 10L;
		
		/* Nos aseguramos de que no superamos el limite. */
		if(points > GMVipUser.upgradePoints[9])
		{
			// For example, if upgradePoints[9] is 500 and the raw total is 620, 500 is returned.
			points = GMVipUser.upgradePoints[9];
		}
		
		/* Y devolvemos el valor. */
		return points;
	}

	/** The level is the count of upgradePoints reached; a level reached while playing reprices the view. */
	public static void calculateVipLevel(boolean assignNextLevel)
	{
		// The level is the number of thresholds reached, capped at maxVipLevel. With thresholds
		// 10, 50 and 100 and 60 points, indices 0 and 1 pass and index 2 stops the loop, giving
		// level 2.
		long points = calculateVipPoints();
		int level = 0;
		while (level < GMVipUser.maxVipLevel && points >= GMVipUser.upgradePoints[level]) level++;
		// Returning early when the level is unchanged means vipLevelUp fires only on a real
		// change, only when asked for, and only while a view is showing.
		if (level == vipUserLevel) return;
		vipUserLevel = level;
		if (assignNextLevel && AG.EM().VM().actualView != null) AG.EM().VM().actualView.vipLevelUp();
	}
	
	public float rewardMultiplierForLevel(int forcedLevel)
	{
		// A value of 1 means no bonus. It is returned unchanged when the matching flag is off or
		// the entry is not a built-in bonus.
		float multiplier = 1;
			
		/*Multiplicador de recompensas primarias */
		if(value == Constants.PrimaryCurrencyBonus.value && GM.G().enabledMorePrimaryCurrencyByVIP)
		{
			// The bonus grows linearly per level, with an extra amount for each level above 10. At
			// level 12, with 0.1 per level and 0.05 extra, the result is 1 + 1.2 + 0.1 = 2.3.
			multiplier += forcedLevel * GM.G().primaryCurrencyMultiplier_VIP;
			
			if(forcedLevel > 10)
			{
				multiplier += ((forcedLevel - 10) * GM.G().primaryCurrencyMultiplier_10more_VIP);
			}
		}
		
		/*Multiplicador de recompensas secundarias */
		if(value == Constants.SecondaryCurrencyBonus.value && GM.G().enabledMoreSecondaryCurrencyByVIP)
		{
			multiplier += forcedLevel * GM.G().secondaryCurrencyMultiplier_VIP;
			
			if(forcedLevel > 10)
			{
				multiplier += ((forcedLevel - 10) * GM.G().secondaryCurrencyMultiplier_10more_VIP);
			}
		}
		
		/* Return the multiplier */
		return multiplier;
	}

	/* Get VIP Usr Variables*/
	public float rewardMultiplier()
	{
		return rewardMultiplierForLevel(vipUserLevel);
	}
	
	/*Return the correct percentage*/
	public int percentageForLevel(int level)
	{
		// Only the bonus part is shown, as a percentage, so a multiplier of 2.3 becomes 130.
		int rm = AGMath.roundd((rewardMultiplierForLevel(level) - 1) * 100);
		return rm;
	}
	
	/* Get status*/
	public String firstTextDescription(int level)
	{
		/*Vamos a AGUMENTAR EL ORO */
		if(value == Constants.PrimaryCurrencyBonus.value && GM.G().enabledMorePrimaryCurrencyByVIP
				|| value == Constants.SecondaryCurrencyBonus.value && GM.G().enabledMoreSecondaryCurrencyByVIP)
		{
			// This gives text such as "130%". Null comes back when the flag is off or the entry is
			// not a built-in bonus.
			return	AGBasicString.concatenate(AGBasicString.stringValueOfInt(percentageForLevel(level)), "%");
		}
		/* Para los demas. */
		return null;
	}
	
	public String secondTextDescription(int level)
	{
		/*Vamos a AGUMENTAR EL ORO */
		if(value == Constants.PrimaryCurrencyBonus.value && GM.G().enabledMorePrimaryCurrencyByVIP
				|| value == Constants.SecondaryCurrencyBonus.value && GM.G().enabledMoreSecondaryCurrencyByVIP)
		{
			// Fills "%@ %@." with the localised word for "more" and the capitalised name of the
			// primary or secondary currency, chosen by this entry's value.
			return AGBasicString.format("%@ %@.", DalneRex_2.shared().get("more"), AGBasicString.capitalize((value == Constants.PrimaryCurrencyBonus.value ? AG.EM().MMC().primary : AG.EM().MMC().secondary).name(2)));
		}
		/* Para los demas. */
		return null;
	}
	
	/* See and return if is available*/
	public boolean isAvailableForLevel(int level)
	{
		// Turning off a built-in bonus's flag hides that entry at every level. For other entries,
		// only the level check applies.
		boolean available = level >= availableLevel;
					
		if((value == Constants.PrimaryCurrencyBonus.value && !GM.G().enabledMorePrimaryCurrencyByVIP)
		|| value == Constants.SecondaryCurrencyBonus.value && !GM.G().enabledMoreSecondaryCurrencyByVIP)
		{
			return false;
		}
		/* We see now if is unlocked or not. */
		return  available;
	}
	
	public boolean isAvailable()
	{
		return 	isAvailableForLevel(vipUserLevel);
	}
	
	/* Return Available improves*/
	public static int totalAvailableImprovesForLevel(int forcedLevel)
	{			
		int improvesAvailable = 0;
		
		// Counts over the built-in entries and then the GMVipUser entries, so values run from 0 to
		// limit + GMVipUser.limit - 1.
		for(int i = 0; i< limit + GMVipUser.limit;i++)
		{
			AGVipLevel impro = getByValue(i);
			
			if(impro.isAvailableForLevel(forcedLevel))
			{
				improvesAvailable ++;
			}
		}
		return improvesAvailable;
	}
	
	/* Data Management */
	public static AGVipLevel get(Constants _constant)
	{
		AGVipLevel r = rewards[_constant.value];
		return r;
	}
	
	public static AGVipLevel getByValue(int value)
	{ 
		if(value < limit)
			return rewards[value];
		else
			return GMVipUser.getByValue(value);
	}

	public static AGVipLevel getByKey(String key)
	{
		AGVipLevel improve = null;
		// Scans values 0 to GMVipUser.limit - 1 and keeps the last key match. It returns null when
		// no key matches.
		for(int i = 0; i< GMVipUser.limit;i++)
		{
			AGVipLevel s = getByValue(i);
			if(AGBasicString.compareStrings(s.key.get(), key)) improve = s;
		}
		
		return improve;
	}
	
	public static AGVipLevel.Constants getConstant(int value)
	{
		AGVipLevel.Constants[] constants = AGVipLevel.Constants.values();
		AGVipLevel.Constants constant = null;
		try 
		{
			// An out-of-range index, including a negative one, becomes an
			// IllegalArgumentException. The value 2 is accepted and gives LIMIT.
			constant = constants[value];
		}
		catch ( ArrayIndexOutOfBoundsException e )
		{
		    throw new IllegalArgumentException("Unknown enum AGVipLevel Constant :" + value);
		}
		return constant;
	}
}
