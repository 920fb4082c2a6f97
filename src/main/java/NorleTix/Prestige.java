/*
 * Defines a fixed ladder of 65 prestige tiers, each tied to a level threshold (priceBase), and
 * computes the rewards that depend on the tier reached. The static prestiges table is indexed by
 * the ordinal of the nested Constants enum, so get, getByNum and every scan up to limit walk the
 * tiers from the lowest threshold to the highest, keeping the last match. Stars come from
 * interpolating starsMultiplier between neighbouring tiers, while extra stars and gems are sums of
 * extraStarsMultiplier and gemsPriceForChallenge up to a tier; prestigeLevel depends on which
 * tiers have a level above zero. upgradePrestigeLevel ties these together: it saves the gains and
 * the highest tier reached, then restarts the game and shows a new MainMenu.
 */
package NorleTix;

import AGConstants.AGConstants;

import RalnoLix.AG;

import VelmeVo.PelraNoStoreType;

import PrileRel.AGAnalytics;

import ZaltaZa.AGInformationManager;

import AGMath.AGMath;

import QualeLin.AGBasicString;

import Menus.MainMenu;

public class Prestige extends EnumUpgradable
{
	/**
	 * Equals the ordinal of the LIMIT sentinel, 65, which matches the number of entries in
	 * prestiges; every loop over tiers uses it as the exclusive bound.
	 */
	public static final int limit = Constants.LIMIT.value;
	
	//Constantes de las prestigiados totales
	public int starsMultiplier;
	/**
	 * Stars added permanently per tier: calculateExtraByPrestige sums this value over every tier
	 * up to the one reached, so Prestige1 to Prestige3 give 6 + 10 + 14 = 30.
	 */
	public int extraStarsMultiplier;
	/**
	 * Gems summed by gemsChallengeReward over the tiers up to a given one; every entry in the
	 * table uses 5, so the reward is 5 times the number of tiers counted.
	 */
	public int gemsPriceForChallenge;
	/**
	 * Entry order must follow the Constants order, because get and getByNum index this array by
	 * ordinal. The fourth argument (priceBase) is the level threshold and rises strictly from 20
	 * to 2750; the scans that keep the last tier with priceBase at or below a level rely on that
	 * rise. The seventh argument (starsMultiplier) also never decreases, which keeps the
	 * interpolation in calculateStarsValueForLevel from going down between tiers.
	 */
	public static Prestige[] prestiges = new Prestige[]{
			new Prestige( Constants.Prestige1, "Prestige1", "prestige1", 20, "prestige1", "multiply_stars_explanation", 10,  CardType.Constants.Common, 6, 5),
			new Prestige( Constants.Prestige2, "Prestige2", "prestige2", 40, "prestige2", "multiply_stars_explanation", 33,  CardType.Constants.Common, 10, 5),
			new Prestige( Constants.Prestige3, "Prestige3", "prestige3", 60, "prestige3", "multiply_stars_explanation", 75,  CardType.Constants.Common, 14, 5),
			new Prestige( Constants.Prestige4, "Prestige4", "prestige4", 80, "prestige4", "multiply_stars_explanation", 120,  CardType.Constants.Common, 18, 5),
			new Prestige( Constants.Prestige5, "Prestige5", "prestige5", 100, "prestige5", "multiply_stars_explanation", 180,  CardType.Constants.Common, 22, 5),
			new Prestige( Constants.Prestige6, "Prestige6", "prestige6", 125, "prestige6", "multiply_stars_explanation", 300,  CardType.Constants.Common, 26, 5),
			new Prestige( Constants.Prestige7, "Prestige7", "prestige7", 150, "prestige7", "multiply_stars_explanation", 450,  CardType.Constants.Common, 30, 5),
			new Prestige( Constants.Prestige8, "Prestige8", "prestige8", 175, "prestige8", "multiply_stars_explanation", 700,  CardType.Constants.Common, 35, 5),
			new Prestige( Constants.Prestige9, "Prestige9", "prestige9", 200, "prestige9", "multiply_stars_explanation", 1000,  CardType.Constants.Common, 40, 5),
			new Prestige( Constants.Prestige10, "Prestige10", "prestige10", 225, "prestige10", "multiply_stars_explanation", 1500,  CardType.Constants.Common, 45, 5),
			new Prestige( Constants.Prestige11, "Prestige11", "prestige11", 250, "prestige11", "multiply_stars_explanation", 2500,  CardType.Constants.Common, 50, 5),
			new Prestige( Constants.Prestige12, "Prestige12", "prestige12", 275, "prestige12", "multiply_stars_explanation", 4000,  CardType.Constants.Common, 55, 5),
			new Prestige( Constants.Prestige13, "Prestige13", "prestige13", 300, "prestige13", "multiply_stars_explanation", 6000,  CardType.Constants.Common, 60, 5),
			
			new Prestige( Constants.Prestige1_2, "Prestige1_2", "prestige1_2", 330, "prestige1_2", "multiply_stars_explanation", 8000,  CardType.Constants.Rare, 65, 5),
			new Prestige( Constants.Prestige2_2, "Prestige2_2", "prestige2_2", 360, "prestige2_2", "multiply_stars_explanation", 12000,  CardType.Constants.Rare, 70, 5),
			new Prestige( Constants.Prestige3_2, "Prestige3_2", "prestige3_2", 390, "prestige3_2", "multiply_stars_explanation", 15000,  CardType.Constants.Rare, 75, 5),
			new Prestige( Constants.Prestige4_2, "Prestige4_2", "prestige4_2", 420, "prestige4_2", "multiply_stars_explanation", 20000,  CardType.Constants.Rare, 80, 5),
			new Prestige( Constants.Prestige5_2, "Prestige5_2", "prestige5_2", 450, "prestige5_2", "multiply_stars_explanation", 26000,  CardType.Constants.Rare, 85, 5),
			new Prestige( Constants.Prestige6_2, "Prestige6_2", "prestige6_2", 480, "prestige6_2", "multiply_stars_explanation", 32000,  CardType.Constants.Rare, 90, 5),
			new Prestige( Constants.Prestige7_2, "Prestige7_2", "prestige7_2", 510, "prestige7_2", "multiply_stars_explanation", 38000,  CardType.Constants.Rare, 95, 5),
			new Prestige( Constants.Prestige8_2, "Prestige8_2", "prestige8_2", 540, "prestige8_2", "multiply_stars_explanation", 44000,  CardType.Constants.Rare, 100, 5),
			new Prestige( Constants.Prestige9_2, "Prestige9_2", "prestige9_2", 570, "prestige9_2", "multiply_stars_explanation", 52000,  CardType.Constants.Rare, 105, 5),
			new Prestige( Constants.Prestige10_2, "Prestige10_2", "prestige10_2", 600, "prestige10_2", "multiply_stars_explanation", 60000,  CardType.Constants.Rare, 110, 5),
			new Prestige( Constants.Prestige11_2, "Prestige11_2", "prestige11_2", 630, "prestige11_2", "multiply_stars_explanation", 67000,  CardType.Constants.Rare, 115, 5),
			new Prestige( Constants.Prestige12_2, "Prestige12_2", "prestige12_2", 660, "prestige12_2", "multiply_stars_explanation", 75000,  CardType.Constants.Rare, 120, 5),
			new Prestige( Constants.Prestige13_2, "Prestige13_2", "prestige13_2", 690, "prestige13_2", "multiply_stars_explanation", 82000,  CardType.Constants.Rare, 120, 5),
			
			new Prestige( Constants.Prestige1_3, "Prestige1_3", "prestige1_3", 720, "prestige1_3", "multiply_stars_explanation", 90000,  CardType.Constants.RareRare, 125, 5),
			new Prestige( Constants.Prestige2_3, "Prestige2_3", "prestige2_3", 750, "prestige2_3", "multiply_stars_explanation", 100000,  CardType.Constants.RareRare, 125, 5),
			new Prestige( Constants.Prestige3_3, "Prestige3_3", "prestige3_3", 780, "prestige3_3", "multiply_stars_explanation", 110000,  CardType.Constants.RareRare, 130, 5),
			new Prestige( Constants.Prestige4_3, "Prestige4_3", "prestige4_3", 810, "prestige4_3", "multiply_stars_explanation", 118000,  CardType.Constants.RareRare, 135, 5),
			new Prestige( Constants.Prestige5_3, "Prestige5_3", "prestige5_3", 840, "prestige5_3", "multiply_stars_explanation", 126000,  CardType.Constants.RareRare, 140, 5),
			new Prestige( Constants.Prestige6_3, "Prestige6_3", "prestige6_3", 870, "prestige6_3", "multiply_stars_explanation", 134000,  CardType.Constants.RareRare, 140, 5),
			new Prestige( Constants.Prestige7_3, "Prestige7_3", "prestige7_3", 900, "prestige7_3", "multiply_stars_explanation", 142000,  CardType.Constants.RareRare, 145, 5),
			new Prestige( Constants.Prestige8_3, "Prestige8_3", "prestige8_3", 930, "prestige8_3", "multiply_stars_explanation", 150000,  CardType.Constants.RareRare, 145, 5),
			new Prestige( Constants.Prestige9_3, "Prestige9_3", "prestige9_3", 960, "prestige9_3", "multiply_stars_explanation", 160000,  CardType.Constants.RareRare, 150, 5),
			new Prestige( Constants.Prestige10_3, "Prestige10_3", "prestige10_3", 990, "prestige10_3", "multiply_stars_explanation", 170000,  CardType.Constants.RareRare, 155, 5),
			new Prestige( Constants.Prestige11_3, "Prestige11_3", "prestige11_3", 1030, "prestige11_3", "multiply_stars_explanation", 178000,  CardType.Constants.RareRare, 160, 5),
			new Prestige( Constants.Prestige12_3, "Prestige12_3", "prestige12_3", 1070, "prestige12_3", "multiply_stars_explanation", 186000,  CardType.Constants.RareRare, 160, 5),
			new Prestige( Constants.Prestige13_3, "Prestige13_3", "prestige13_3", 1110, "prestige13_3", "multiply_stars_explanation", 196000,  CardType.Constants.RareRare, 165, 5),
			
			new Prestige( Constants.Prestige1_4, "Prestige1_4", "prestige1_4", 1150, "prestige1_4", "multiply_stars_explanation", 204000,  CardType.Constants.RareRare, 165, 5),
			new Prestige( Constants.Prestige2_4, "Prestige2_4", "prestige2_4", 1190, "prestige2_4", "multiply_stars_explanation", 212000,  CardType.Constants.RareRare, 170, 5),
			new Prestige( Constants.Prestige3_4, "Prestige3_4", "prestige3_4", 1230, "prestige3_4", "multiply_stars_explanation", 220000,  CardType.Constants.RareRare, 175, 5),
			new Prestige( Constants.Prestige4_4, "Prestige4_4", "prestige4_4", 1270, "prestige4_4", "multiply_stars_explanation", 228000,  CardType.Constants.RareRare, 180, 5),
			new Prestige( Constants.Prestige5_4, "Prestige5_4", "prestige5_4", 1310, "prestige5_4", "multiply_stars_explanation", 236000,  CardType.Constants.RareRare, 190, 5),
			new Prestige( Constants.Prestige6_4, "Prestige6_4", "prestige6_4", 1350, "prestige6_4", "multiply_stars_explanation", 246000,  CardType.Constants.RareRare, 200, 5),
			new Prestige( Constants.Prestige7_4, "Prestige7_4", "prestige7_4", 1390, "prestige7_4", "multiply_stars_explanation", 252000,  CardType.Constants.RareRare, 210, 5),
			new Prestige( Constants.Prestige8_4, "Prestige8_4", "prestige8_4", 1430, "prestige8_4", "multiply_stars_explanation", 260000,  CardType.Constants.RareRare, 220, 5),
			new Prestige( Constants.Prestige9_4, "Prestige9_4", "prestige9_4", 1470, "prestige9_4", "multiply_stars_explanation", 270000,  CardType.Constants.RareRare, 230, 5),
			new Prestige( Constants.Prestige10_4, "Prestige10_4", "prestige10_4", 1510, "prestige10_4", "multiply_stars_explanation", 280000,  CardType.Constants.RareRare, 240, 5),
			new Prestige( Constants.Prestige11_4, "Prestige11_4", "prestige11_4", 1550, "prestige11_4", "multiply_stars_explanation", 290000,  CardType.Constants.RareRare, 250, 5),
			new Prestige( Constants.Prestige12_4, "Prestige12_4", "prestige12_4", 1600, "prestige12_4", "multiply_stars_explanation", 300000,  CardType.Constants.RareRare, 260, 5),
			new Prestige( Constants.Prestige13_4, "Prestige13_4", "prestige13_4", 1650, "prestige13_4", "multiply_stars_explanation", 310000,  CardType.Constants.RareRare, 270, 5),
			
			
			new Prestige( Constants.Prestige1_5, "Prestige1_5", "prestige1_5", 1700, "prestige1_5", "multiply_stars_explanation", 320000,  CardType.Constants.RareRare, 280, 5),
			new Prestige( Constants.Prestige2_5, "Prestige2_5", "prestige2_5", 1750, "prestige2_5", "multiply_stars_explanation", 328000,  CardType.Constants.RareRare, 290, 5),
			new Prestige( Constants.Prestige3_5, "Prestige3_5", "prestige3_5", 1800, "prestige3_5", "multiply_stars_explanation", 335000,  CardType.Constants.RareRare, 300, 5),
			new Prestige( Constants.Prestige4_5, "Prestige4_5", "prestige4_5", 1850, "prestige4_5", "multiply_stars_explanation", 345000,  CardType.Constants.RareRare, 310, 5),
			new Prestige( Constants.Prestige5_5, "Prestige5_5", "prestige5_5", 1925, "prestige5_5", "multiply_stars_explanation", 355000,  CardType.Constants.RareRare, 320, 5),
			new Prestige( Constants.Prestige6_5, "Prestige6_5", "prestige6_5", 2000, "prestige6_5", "multiply_stars_explanation", 363000,  CardType.Constants.RareRare, 330, 5),
			new Prestige( Constants.Prestige7_5, "Prestige7_5", "prestige7_5", 2100, "prestige7_5", "multiply_stars_explanation", 372000,  CardType.Constants.RareRare, 340, 5),
			new Prestige( Constants.Prestige8_5, "Prestige8_5", "prestige8_5", 2200, "prestige8_5", "multiply_stars_explanation", 385000,  CardType.Constants.RareRare, 350, 5),
			new Prestige( Constants.Prestige9_5, "Prestige9_5", "prestige9_5", 2300, "prestige9_5", "multiply_stars_explanation", 395000,  CardType.Constants.RareRare, 360, 5),
			new Prestige( Constants.Prestige10_5, "Prestige10_5", "prestige10_5", 2400, "prestige10_5", "multiply_stars_explanation", 410000,  CardType.Constants.RareRare, 370, 5),
			new Prestige( Constants.Prestige11_5, "Prestige11_5", "prestige11_5", 2500, "prestige11_5", "multiply_stars_explanation", 425000,  CardType.Constants.RareRare, 380, 5),
			new Prestige( Constants.Prestige12_5, "Prestige12_5", "prestige12_5", 2600, "prestige12_5", "multiply_stars_explanation", 440000,  CardType.Constants.RareRare, 390, 5),
			new Prestige( Constants.Prestige13_5, "Prestige13_5", "prestige13_5", 2750, "prestige13_5", "multiply_stars_explanation", 460000,  CardType.Constants.RareRare, 400, 5)
	};
	
	/**
	 * Gives each tier a stable index. The constructor sets value to the ordinal, so it is also the
	 * tier's position in prestiges and the id passed to the superclass. LIMIT is a sentinel with
	 * no table entry, and its value is the tier count.
	 */
	public enum Constants
	{
		Prestige1,
		Prestige2,
		Prestige3,
		Prestige4,
		Prestige5,
		Prestige6,
		Prestige7,
		Prestige8,
		Prestige9,
		Prestige10,
		Prestige11,
		Prestige12,
		Prestige13,
		
		Prestige1_2,
		Prestige2_2,
		Prestige3_2,
		Prestige4_2,
		Prestige5_2,
		Prestige6_2,
		Prestige7_2,
		Prestige8_2,
		Prestige9_2,
		Prestige10_2,
		Prestige11_2,
		Prestige12_2,
		Prestige13_2,
		
		Prestige1_3,
		Prestige2_3,
		Prestige3_3,
		Prestige4_3,
		Prestige5_3,
		Prestige6_3,
		Prestige7_3,
		Prestige8_3,
		Prestige9_3,
		Prestige10_3,
		Prestige11_3,
		Prestige12_3,
		Prestige13_3,
		
		Prestige1_4,
		Prestige2_4,
		Prestige3_4,
		Prestige4_4,
		Prestige5_4,
		Prestige6_4,
		Prestige7_4,
		Prestige8_4,
		Prestige9_4,
		Prestige10_4,
		Prestige11_4,
		Prestige12_4,
		Prestige13_4,

		Prestige1_5,
		Prestige2_5,
		Prestige3_5,
		Prestige4_5,
		Prestige5_5,
		Prestige6_5,
		Prestige7_5,
		Prestige8_5,
		Prestige9_5,
		Prestige10_5,
		Prestige11_5,
		Prestige12_5,
		Prestige13_5,
		LIMIT;
		
		public int value;
		
		Constants(){
			value = this.ordinal();
		}
	}
	
	/**
	 * Forwards the id, name, key, priceBase, textureName and effect to EnumUpgradable with fixed
	 * values for the other arguments. It then stores the card type and the three reward figures
	 * used by the static calculations below.
	 */
	public Prestige(Constants prestigeId,String name,String key,int priceBase,String textureName,String effect,int starsMultiplier,CardType.Constants cardType, int extraStarsMultiplier,int gemsPriceForChallenge)
	{
		super(prestigeId.value, name, AGConstants.textureNull, true, 0, 1, key, priceBase,0L, textureName, effect, false, 0, 0, false, PelraNoStoreType.Others);
		
		this.cardType = cardType; 
		this.starsMultiplier = starsMultiplier;
		this.extraStarsMultiplier= extraStarsMultiplier;
		this.gemsPriceForChallenge = gemsPriceForChallenge;
	}

	@Override
	public void release() {
		super.release();
	}
	
	public void update(float dt)
	{
		// The button state is refreshed only while a game is running, the button exists and it is
		// not being pressed, so its state is left alone during a press.
		if (MainMenu.ref.inGame())
		{

			if (refButton!= null && !refButton.isTouched())
			{
				// A tier that already has a level stays touchable at full colour even when the
				// current level no longer reaches its priceTotal. Otherwise the button is dimmed
				// to 0.5 and cannot be touched.
				if(canUpgradePrestige() || levelUpgrade.get() > 0){
					refButton.setCanTouch(true);
					refButton.applyColorAndObjectiveValue(1.0f);
				}else{
					refButton.setCanTouch(false);
					refButton.applyColorAndObjectiveValue(0.5f);
				}
			}
		}
	}
	
	/**
	 * Refreshes the button of each of the 65 tiers in index order.
	 */
	public static void updatePrestige(float dt)
	{
		for (int i=0; i<Prestige.limit; i++)
			Prestige.getByNum(i).update(dt);
	}
	
	@Override
	public boolean canUpgradePrestige(){
		
		// The result depends only on whether the current level has reached priceTotal, the total
		// held by EnumUpgradable.
		boolean canUpgrade = (MainMenu.ref.nivelActual.get() >= priceTotal.get());
		if(this.value > 0){
			Prestige auxPrestige = Prestige.getByNum(this.value - 1);
			int auxLvl = auxPrestige.levelUpgrade.get();
		}
	
		
		return canUpgrade;
	}
	
	/**
	 * Returns the index of the highest tier whose priceTotal the current level has reached, or -1
	 * when none is reached. The loop does not stop at the first miss, so the last match wins.
	 */
	public static int nextAvailablePrestige(){
		int toRet = -1;
		for (int i=0; i<Prestige.limit; i++){
			
			Prestige auxPrestige = Prestige.getByNum(i);
			if((MainMenu.ref.nivelActual.get() >= auxPrestige.priceTotal.get())){
				toRet = i;
			}
		}
		
		return toRet;
	}

	/**
	 * Compares the highest reachable tier with prestigeLevel, which is the highest enabled index
	 * plus one. With nothing enabled, prestigeLevel is 0 and any reachable tier (index 0 or more)
	 * returns true. With Prestige3 (index 2) enabled it is 3, so index 3 or higher must be
	 * reachable.
	 */
	public static boolean canUpgradePrestigeToNextLevel(){
		int prestigeLevel = Prestige.prestigeLevel();
		int availablePrestigeByLvl = Prestige.nextAvailablePrestige();
		return (availablePrestigeByLvl > (prestigeLevel - 1));
	}

	public static void upgradePrestigeLevel()
	{
		// Colocamos las monedas actuales en 0
		AG.EM().MMC().primary.currencyEarned.set(0l);
		// Both the in-memory balance and its saved copy, stored under the primary currency key
		// plus "_earned", are set to zero, so loading from storage does not bring the old balance
		// back.
		AGInformationManager.saveLong(AGBasicString.concatenate( AG.EM().MMC().primary.key.get(),"_earned"), 0l);
		AGInformationManager.saveBoolean( "can_show_gemsByStars_button" , true);
		
		// Stores the current level as max_reached_world_1 only if it beats the saved value, which
		// defaults to 0 when nothing has been saved.
		if(MainMenu.ref.nivelActual.get() > AGInformationManager.getLong("max_reached_world_1", 0L)){
			AGInformationManager.saveLong("max_reached_world_1", MainMenu.ref.nivelActual.get());
		}
		
		//Obtenemos las estrellas extra por lo logrado hasta el momento.
		MainMenu.ref.extraStarsByPrestige += Prestige.calculateExtraByPrestige(MainMenu.ref.nivelActual.get().intValue());
		
		// Extra stars for the tier reached are added first, then any positive bonification, and
		// the total is saved. The field keeps growing across prestiges: prestiging twice at level
		// 60 adds 30 each time, for 60 in all. calculateStarsValueForLevel adds this total to
		// every result.
		if(MainMenu.ref.extraStarsByBonification > 0){
			MainMenu.ref.extraStarsByPrestige += MainMenu.ref.extraStarsByBonification;
		}
		AGInformationManager.saveInt("XtraStarsByPrestige", MainMenu.ref.extraStarsByPrestige);
		
		// New tiers are enabled only when the current level beats blockLevelReached; in that case
		// the level is also saved under MaxBlockLevelReached.
		if(MainMenu.ref.blockLevelReached < MainMenu.ref.nivelActual.get()){
			AGInformationManager.saveInt("MaxBlockLevelReached", MainMenu.ref.nivelActual.get().intValue());
			
			//Comprobamos si podemos mejorar el prestigio.
			Prestige mxPrestige = null;
			// Picks the highest tier whose priceBase the level reaches, as prestigeByLevel does,
			// and gives it level 1 only if it has none yet. Skipped lower tiers are not enabled:
			// jumping straight to level 100 enables only Prestige5, after which prestigeLevel
			// returns 5.
			for (int i=0; i<Prestige.limit; i++)
			{
				Prestige p = Prestige.getByNum(i);
				if (MainMenu.ref.nivelActual.get() >= p.priceBase)
					mxPrestige=p;
			}
			if (mxPrestige != null && mxPrestige.levelUpgrade.get() <= 0)
			{
				mxPrestige.modifyLevel(1);
			}
		}

		// The rating prompt and the analytics event come before the restart, and every read of
		// nivelActual above also happens before restartGame is called.
		AG.EM().rateGame();

		AGAnalytics.shared().logEvent("upgrade_prestige", null);

		// Recargamos el juego
		MainMenu.ref.restartGame();
		// A new MainMenu is built and shown once restartGame has returned.
		AG.EM().VM().changeView(new MainMenu());
	}
	
	/**
	 * Returns the value cached on MainMenu instead of calling calculateStarsValueForLevel.
	 */
	public static int starsValue(){
		return MainMenu.ref.starsValueCalculated;
	}
	
	/**
	 * Levels of 1 or below give 1, and the permanent extra stars are then added.
	 */
	public static int calculateStarsValueForLevel(int nivelAT){
		int starsValCalculated = 1;
		// Si el nivel es 1, entonces no deberiamos agregar ninguna cantidad de estrellas
		if (nivelAT > 1)
		{
			Prestige o = null;
			for (int i=0; i<Prestige.limit; i++)
			{
				Prestige p = Prestige.getByNum(i);
				if (nivelAT >= p.priceBase)
					o=p;
			}
			
			// Below the first threshold of 20, the value scales linearly from Prestige1's 10 stars
			// at level 20, so level 10 gives 10 / 20 * 10 = 5.
			if (o == null)
			{
				starsValCalculated = AGMath.roundd( (float)Prestige.getByNum(Prestige.Constants.Prestige1.value).starsMultiplier/(float)Prestige.getByNum(Prestige.Constants.Prestige1.value).priceBase * (float)nivelAT );
			}
			else
			{
				starsValCalculated = o.starsMultiplier;
				// The last tier, Prestige13_5, has no successor, so from level 2750 up the value
				// stays at its 460000 before the extras are added.
				if(o.value + 1 < Prestige.limit){
					// Only the part of the level above this tier's threshold is interpolated. A
					// level exactly on a threshold, such as 40, gives Prestige2's 33 unchanged.
					int dif = nivelAT - (int)o.priceBase;
					if (dif > 0)
					{
						Prestige on = Prestige.getByNum(o.value+1);
						int cantMulti = on.starsMultiplier - o.starsMultiplier;
						// The division is done in float before multiplying by dif. Between
						// Prestige1 (20, 10) and Prestige2 (40, 33), level 30 gives 23 / 20 = 1.15,
						// then 1.15 * 10 = 11.5, which is rounded before being added to 10.
						starsValCalculated += AGMath.roundd((float)cantMulti / ((int)on.priceBase - (int)o.priceBase) * dif); 
					}
				}
			}
		}
		// Permanent extra stars from past prestiges are added in every branch, including at level
		// 1.
		starsValCalculated += MainMenu.ref.extraStarsByPrestige;
		return starsValCalculated;
	}
	
	/**
	 * Sums extraStarsMultiplier from Prestige1 up to and including the highest tier whose
	 * priceBase currLvl reaches, and gives 0 below level 20. For example, level 100 reaches
	 * Prestige5, giving 6 + 10 + 14 + 18 + 22 = 70.
	 */
	public static int calculateExtraByPrestige(int currLvl){
		//Obtenemos las estrellas extra por lo logrado hasta el momento.
		int xtraStars = 0;
		Prestige mxPrestigeLogrado = Prestige.prestigeByLevel(currLvl);
		//Determinamos los extra stars por prestigio acumulados hasta ahora
		if(mxPrestigeLogrado != null){
			for(int i = 0; i<=mxPrestigeLogrado.value; i++){
				xtraStars += Prestige.getByNum(i).extraStarsMultiplier;
			}
		}
		return xtraStars;
	}
	
	/**
	 * Sums gemsPriceForChallenge over tiers 0 to the given tier inclusive, and returns 0 for null.
	 * With every entry at 5, Prestige3 gives 15 gems.
	 */
	public static int gemsChallengeReward(Prestige maxPrestigeLogrado){
		//Obtenemos las gemas extra por lo logrado hasta el momento.
		int xtraGems =0;
		if(maxPrestigeLogrado != null){
			for(int i = 0; i<maxPrestigeLogrado.value+1; i++){
				xtraGems += Prestige.getByNum(i).gemsPriceForChallenge;
			}
		}
		return xtraGems;
	}

	/**
	 * Indexes prestiges by the enum value. LIMIT has no entry, so passing it throws
	 * ArrayIndexOutOfBoundsException, as does any out-of-range index given to getByNum.
	 */
	public static Prestige get(Constants s)
	{
		return prestiges[s.value];
	}

	public static Prestige getByNum(int i)
	{
		return prestiges[i];
	}
	
	/**
	 * Returns the highest-index tier with a level above zero, or null when no tier has one;
	 * whether lower tiers are enabled does not matter.
	 */
	public static Prestige getEnabled()
	{
		Prestige o = null;
		for (int i=0; i<Prestige.limit; i++)
		{
			Prestige p = Prestige.getByNum(i);
			if (p.levelUpgrade.get() > 0)
				o=p;
		}
		return o;
	}
	
	/**
	 * Returns the highest tier whose priceBase pLevel reaches, or null below 20. Level 45 returns
	 * Prestige2, since Prestige3 needs 60.
	 */
	public static Prestige prestigeByLevel(int pLevel)
	{
		Prestige o = null;
		for (int i=0; i<Prestige.limit; i++)
		{
			Prestige p = Prestige.getByNum(i);
			if (pLevel >= p.priceBase)
				o=p;
		}
		return o;
	}
	
	/**
	 * Turns the highest enabled tier into a 1-based count: 0 when none is enabled, and 3 when
	 * Prestige3 (index 2) is the highest.
	 */
	public static int prestigeLevel()
	{
		Prestige u = getEnabled();
		return ((u != null) ? u.value+1 : 0);
	}
	
	/**
	 * Maps an index back to its constant. Index 65 yields LIMIT because values() includes it,
	 * while negative or larger indexes raise IllegalArgumentException in place of the array
	 * exception.
	 */
	public static Constants getConstant(int i)
		throws IllegalArgumentException
	{
		try {
			return Constants.values()[i];
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new IllegalArgumentException("Unknown enum Prestige.Constants :"+i);
		}
	}

	/**
	 * Multiplicador de prestigios extra que depende de los prestigios realizados
	 * y el nivel conseguido en la partida actual.
	 */
	public static float extraMultipierByPrestigeLevel()
	{
		// Each 1000 cached stars add 0.11 and each prestige step adds 0.3. With 500 stars and
		// prestigeLevel 2 the result is 1 + 0.055 + 0.6 = 1.655. Without a MainMenu, only the
		// prestige term is added to 1.
		float extras = 0f;

		if (MainMenu.ref != null)
			extras = (MainMenu.ref.starsValueCalculated / 1000f) * 0.11f ;

		return 1f + extras + prestigeLevel() * 0.3f;
	}
}
