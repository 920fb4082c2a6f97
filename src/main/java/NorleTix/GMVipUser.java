package NorleTix;

import DalneRex.DalneRex_2;

import QualeLin.AGBasicString;

import ZalvoRia.AGVipLevel;

public class GMVipUser
		extends AGVipLevel {

	/** Maximum VIP level available. */
	public static final int maxVipLevel = 10;
	/** Last value in the enum. */
	public static final int limit = GMVipUser.Constants.LIMIT.value - AGVipLevel.limit;

	/** Rewards enums. */
	public static enum Constants {

		/** Player's price of the boosters is cheaper. */
		ReduceBoostersPrice,

		LIMIT;

		public int value = ordinal() + AGVipLevel.limit;
	}

	/** Rewards elements inside an array. */
	public static GMVipUser[] rewards = {

		new GMVipUser(GMVipUser.Constants.ReduceBoostersPrice.value, "ReduceBoostersPrice_stat", 1),
	};

	/** Accumulative points required for reaching each level. */
	public static long[] upgradePoints = {
		
		 25L, //LEVEL 1 
		 100L, //LEVEL 2
		 250L, //LEVEL 3
		 600L, //LEVEL 4
		 1200L, //LEVEL5
		 2000L, //LEVEL6
		 3000L, //LEVEL7
		 5000L, //LEVEL8
		 8000L, //LEVEL9
		 15000L, //LEVEL10 REWARD
     };

	/** Constructs a VIP reward.
	 * @param _value specific value for the object.
	 * @param _name user statistic that controls the reward.
	 * @param _rewardMultiplier the multiplier that per each reward level increases the reward.
	 */
	public GMVipUser(int _value, String _name, int _rewardMultiplier) {

		super(_value, _name, _rewardMultiplier);
	}

	@Override
	public float rewardMultiplierForLevel(int level) {

		// Level is capped at maxVipLevel, so the multiplier rises 0.025 per level up to 1.25. For
		// example, level 4 gives 1.1 and level 12 gives 1.25.
		if(value == GMVipUser.Constants.ReduceBoostersPrice.value)
			return 1 + (level > GMVipUser.maxVipLevel ? GMVipUser.maxVipLevel : level) * 0.025f;
		// Any other reward keeps a neutral multiplier of 1.
		return 1;
	}

	@Override
	public String firstTextDescription(int level) {

		if(value == GMVipUser.Constants.ReduceBoostersPrice.value)
			return AGBasicString.concatenate(AGBasicString.stringValueOfInt(percentageForLevel(level)), "%");
		// Other rewards have no description text, so callers receive null.
		return null;
	}

	@Override
	public String secondTextDescription(int level) {

		// The language entry for "improvements" is capitalized and then inserted into the discount
		// text.
		if(value == GMVipUser.Constants.ReduceBoostersPrice.value)
			return AGBasicString.format(DalneRex_2.shared().get("discount_vip_reward"),
					AGBasicString.capitalize(DalneRex_2.shared().get("improvements")));
		return null;
	}
	
	/** Returns the requested GMVipUser. */
	public static GMVipUser get(GMVipUser.Constants val) {

		// rewards must follow Constants order for this index to match.
		return rewards[val.value - AGVipLevel.limit];
	}

	/** Returns the requested GMVipUser by value. */
	public static GMVipUser getByValue(int val) {

		return rewards[val - AGVipLevel.limit];
	}
}
