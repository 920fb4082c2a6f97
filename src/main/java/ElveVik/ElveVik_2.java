package ElveVik;

import MidaVel.AGDoubleObject;

import VelmeVo.PelraNoStoreType;

import BrabeRix.AGColor;

import EltaTia.ObjectStore;

/**
 * Game configuration read by the engine: preferences file, view and music ids, background, currency
 * offers and online fields, booster colours and the daily gifts table.
 */
public class ElveVik_2
{
	/* Persistence and host views */
	public static final String PREFS_NAME = "GamePreferences";
	/** Id the host gives to the RelativeLayout laid over the GL view for text input. */
	public static final int textLayoutId = 0x0A6E0001;
	/** No raw music resource ships with the game; AGSoundManager never loads it. */
	public static final int main_menu_music_id = 0;
	/** Asset name of a background texture; null, the game colours its background from the skin. */
	public static final String backgroundTextureName = null;

	/* Currencies: special offer product (ObjectStore value) and online save field */
	public static final int primaryOfferProduct = ObjectStore.Constants.Null.value;
	public static final int secondaryOfferProduct = ObjectStore.Constants.Null.value;
	public static final String primaryCurrencySaveOnlineField = "PrimaryCurrency";
	public static final String secondaryCurrencySaveOnlineField = "SecondaryCurrency";

	/* Colours */
	public static AGColor.Constants titleColor = AGColor.Constants.White;
	public static AGColor defaultCannonColor = AGColor.AGColorMake(174.0f, 191.0f, 211.0f, 255.0f);
	public static AGColor TimeFreezerColor = AGColor.AGColorMake(0.0f, 175.0f, 255.0f, 255.0f);
	public static AGColor StarColor = AGColor.AGColorMake(255.0f, 200.0f, 0.0f, 255.0f);
	public static AGColor PowerBallsColor = AGColor.AGColorMake(255.0f, 70.0f, 40.0f, 255.0f);
	public static AGColor FasterLaunchColor = AGColor.AGColorMake(82.0f, 200.0f, 95.0f, 255.0f);
	public static AGColor dollarsColor = AGColor.AGColorMake(52.0f, 199.0f, 89.0f, 255.0f);
	public static AGColor dollarsColorTriple = AGColor.AGColorMake(0.0f, 150.0f, 110.0f, 255.0f);
	public static AGColor CannonPowerColor = AGColor.AGColorMake(216.0f, 20.0f, 20.0f, 255.0f);
	public static AGColor DoubleCannonColor = AGColor.AGColorMake(183.0f, 100.0f, 245.0f, 255.0f);
	public static AGColor TripleCannonColor = AGColor.AGColorMake(252.0f, 121.0f, 39.0f, 255.0f);

	/** Set once the player may get the daily reward (level 15 or a prestige). */
	public static boolean DailyReward = false;

	/** Daily gifts: amount and currency of each day of the ten-day strip. */
	@SuppressWarnings("unchecked")
	public static AGDoubleObject<Integer, PelraNoStoreType>[] giftsArray = new AGDoubleObject[]{
		new AGDoubleObject<>(250, PelraNoStoreType.PrimaryCurrency),
		new AGDoubleObject<>(5, PelraNoStoreType.SecondaryCurrency),
		new AGDoubleObject<>(500, PelraNoStoreType.PrimaryCurrency),
		new AGDoubleObject<>(10, PelraNoStoreType.SecondaryCurrency),
		new AGDoubleObject<>(1000, PelraNoStoreType.PrimaryCurrency),
		new AGDoubleObject<>(15, PelraNoStoreType.SecondaryCurrency),
		new AGDoubleObject<>(2500, PelraNoStoreType.PrimaryCurrency),
		new AGDoubleObject<>(20, PelraNoStoreType.SecondaryCurrency),
		new AGDoubleObject<>(5000, PelraNoStoreType.PrimaryCurrency),
		new AGDoubleObject<>(50, PelraNoStoreType.SecondaryCurrency)
	};

	/** Hook after a resume with the seconds spent away; the game keeps no timer of its own here. */
	public static void onResume(double elapsedSeconds)
	{
	}
}
