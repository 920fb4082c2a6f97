package NorleTix;

import VelmeVo.AGSound;

public class GMSound
		extends AGSound {

	/**
	 * Number of sounds before LIMIT, which is 6 here.
	 */
	public static final int limit = GMSound.Constants.LIMIT.value - AGSound.limit;

	public static enum Constants {

		/** Bubble pop. */
		BubblePop,
		BoosterEnabled,
		/** Explosion. */
		BombExplosion,
		/** CannonShoot. */
		CannonShoot,
		/** Block pop. */
		BlockPop,
		/** Getting a star. */
		GetStar,

		/** Last sound. */
		LIMIT;

		/**
		 * Offset by AGSound.limit, so BubblePop is AGSound.limit and GetStar is AGSound.limit + 5.
		 */
		public int value = ordinal() + AGSound.limit;
	}
	
	/**
	 * The order must match Constants because lookups index by value minus AGSound.limit. The last
	 * argument caps parallel playback of the same sound.
	 */
	public static GMSound[] gameSounds = {

		new GMSound(GMSound.Constants.BubblePop.value, "bubble_touch_25_less", 2),
		new GMSound(GMSound.Constants.BoosterEnabled.value, "DoubleLight", 2),
		new GMSound(GMSound.Constants.BombExplosion.value, "bomb_explode", 1),
		new GMSound(GMSound.Constants.CannonShoot.value, "short_shoot_2", 12),
		new GMSound(GMSound.Constants.BlockPop.value, "block_pop", 14),
		new GMSound(GMSound.Constants.GetStar.value, "get_star", 5),
	};
	
	/**
	 * Constructor of GameSound.
	 * @param _value numeric value of the sound
	 * @param _name name of the sound
	 * @param _streamCount the number of same sounds played in parallel
	 * */
	public GMSound(int _value, String _name, int _streamCount) {

		super(_value, _name, _streamCount);
	}

	@Override
	public void release() {

		super.release();
	}

	/** Returns the requested GMSound. */
	public static GMSound get(GMSound.Constants val) {

		return gameSounds[val.value - AGSound.limit];
	}

	/** Returns the requested GMSound by value. */
	public static GMSound getByNum(int val) {

		return gameSounds[val - AGSound.limit];
	}
}
