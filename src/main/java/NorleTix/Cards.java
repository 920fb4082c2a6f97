/*
 * Defines the game's upgradeable bonus cards as a fixed table of forty entries, held in the static
 * array cartas and indexed by enum ordinal. Each entry has five per-level percentage values and a
 * rarity. The give methods pick a random card below the top level and count it toward its next
 * level. They then save the count and open an info menu. Levelling up resets the count to 1,
 * raises the level and refreshes linked buttons, plus booster buttons or prices for storm and
 * discount cards. The static ExtraByCards methods add the active cards' percentages to booster,
 * bonification and enhancer terms to get one factor.
 */
package NorleTix;

import MidaVel.AGNumber;

import RenlaLio.AGIcon;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.PelraNoStoreType;

import PrileRel.AGAnalytics;

import ZaltaZa.AGInformationManager;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import QuataLin.AGMenu;

import QualeLin.AGBasicString;

import ElveVik.Tx;

import GameElements.UpgradeEnumButton;

import Menus.MainMenu;

import android.os.Bundle;

/**
 * Each instance saves its card count and active flag under its key plus "_CardsCount" or
 * "_CardsActive", and the constructor reads both back.
 */
public class Cards extends EnumUpgradable{
	/**
	 * Ordinals double as indices into cartas, so this order must match the order of the cartas
	 * initializer. LIMIT is not a card; its ordinal, 40, is the number of cards.
	 */
	public enum Constants{
		StarsQuality,
		GiftBoxQuality,
		GiftBoxTime,
		PowerQuality,
		SpeedQuality,
		StormQuality,
		DiscountCard,
		OrbsQuality,
		MachineGunQuality,
		MissilesQuality,
		PlaneQuality,
		
		StarsQuality2,
		PowerQuality2,
		SpeedQuality2,
		OrbsQuality2,
		MachineGunQuality2,
		MissilesQuality2,
		PlaneQuality2,
		DiscountCard2,
		
		StarsQuality3,
		PowerQuality3,
		SpeedQuality3,
		OrbsQuality3,
		MachineGunQuality3,
		MissilesQuality3,
		PlaneQuality3,
		DiscountCard3,
		
		StarsQuality4,
		PowerQuality4,
		SpeedQuality4,
		OrbsQuality4,
		MachineGunQuality4,
		MissilesQuality4,
		PlaneQuality4,
		DiscountCard4,
		
		
		StarsQuality5,
		PowerQuality5,
		SpeedQuality5,
		DiscountCard5,
		PlaneQuality5,
		
		LIMIT;
		
		/**
		 * Caches the ordinal. It is passed to the parent as the id and used for lookups in cartas
		 * and for the menu's useValue.
		 */
		public int value;
		private Constants(){
			this.value = ordinal();
		}
	}
	
	/**
	 * Base price of a normal card draw. getRareCardPrice multiplies it by 5, giving 100.
	 */
	public static final float cardPrice = 20,
							  ratioValue = 1f;
	
	/**
	 * Number of card slots opened, read once when the class loads, with a default of 1.
	 * getPriceToUnlockNewSlot prices the next slot from it.
	 */
	public static int totalActiveCards = AGInformationManager.getInt("totalActiveCards", 1);
	/**
	 * maxCards equals the length of cardsPrice and caps the slot index. maxLevels is the length of
	 * cardValues and cardsPerLevel, and is the level at which a card stops being offered by the
	 * give methods.
	 */
	public final static int maxCards = 15,
							maxLevels = 5;
	
	
	/**
	 * Slot prices indexed by totalActiveCards - 1. With 1 slot open the next one costs 50, and
	 * from 15 slots on it costs 1500.
	 */
	public final static float[] cardsPrice = {50,100,200,300,400,500,600,700,800,900,1000,1200,1350,1500,1500};
	/**
	 * Indexed by the card's current level. The count must exceed this entry before the card levels
	 * up.
	 */
	public final static int[] cardsPerLevel = {1,3,5,8,10};
	
	/**
	 * Equals 40. It is the bound for every loop and random draw over cartas.
	 */
	public static final int limit = Constants.LIMIT.value;
	
	/**
	 * Percentage granted at each level. Level n reads cardValues[n - 1], so cardValues[4] is the
	 * top-level value.
	 */
	public int[] cardValues;
	
	/**
	 * currentCardsCount is saved and starts at 1 after each level up. cardsToNextLevel is
	 * recomputed from the level and is not saved.
	 */
	public AGNumber<Integer> currentCardsCount, cardsToNextLevel;
	/**
	 * Only active cards add anything in getPercentageMultiplier and getPercentageMultiplierToAdd.
	 * The flag is saved by enableDisableCard.
	 */
	public boolean active;
	/**
	 * The five trailing ints are the percentages for levels 1 to 5, and the last argument is the
	 * rarity the give methods filter on. Tiers 2 to 5 reuse the icon and text tags of the tier 1
	 * card of the same kind, so they differ only in values and rarity.
	 */
	public static Cards[] cartas = new Cards[]{
				new Cards(Constants.StarsQuality,	"StarsQuality",		Tx.starsQuality,			"stars_quality",		20,	"stars_quality",		"stars_quality_description",		10,20,30,40,50,	CardType.Constants.Common),
				new Cards(Constants.GiftBoxQuality,	"GiftBoxQuality",	Tx.giftBoxCard,				"gift_quality",			20,	"gift_quality",			"gift_quality_description",			20,40,60,80,100,CardType.Constants.Common),
				new Cards(Constants.GiftBoxTime,	"GiftBoxTime",		Tx.giftBoxTime,				"gift_time",			20,	"gift_time",			"gift_time_description",			20,40,60,80,100,CardType.Constants.Common),
				new Cards(Constants.PowerQuality,	"PowerQuality",		Tx.powerBallsIcon,			"power_quality",		20,	"power_quality",		"power_quality_description",		20,40,60,80,100,CardType.Constants.Common),
				new Cards(Constants.SpeedQuality,	"SpeedQuality",		Tx.fasterLaunchIcon,		"speed_quality",		20,	"speed_quality",		"speed_quality_description",		20,40,60,80,100,CardType.Constants.Common),
				new Cards(Constants.StormQuality,	"StormQuality",		Tx.stormIcon,				"storm_quality",		20, "storm_quality",		"storm_quality_description",		20,40,60,80,100,CardType.Constants.Common),
				new Cards(Constants.DiscountCard,	"DiscountCard",		Tx.dollarIcon,				"discount",				20, "discount",				"discount_explanation",				2,5,8,10,15,CardType.Constants.Common),
				new Cards(Constants.OrbsQuality,	"OrbsQuality",		Tx.autoCannonWhiteOrb,		"orbs_quality",			20,	"orbs_quality",			"orbs_quality_explanation",			20,40,60,80,100,CardType.Constants.Common),
				new Cards(Constants.MachineGunQuality,"MachineGunQuality",Tx.machineGunMulticolor, "machine_gun_quality",	20,	"machine_gun_quality",	"machine_gun_quality_explanation",	20,40,60,80,100,CardType.Constants.Common),
				new Cards(Constants.MissilesQuality,"MissilesQuality",	Tx.missileLauncherMulticolor,"missiles_quality",	20,"missiles_quality",		"missiles_quality_explanation",		20,40,60,80,100,CardType.Constants.Common),
				new Cards(Constants.PlaneQuality,	"PlaneQuality",		Tx.baseCannonsMulticolor,	"plane_quality",		20,	"plane_quality",		"plane_quality_quality_explanation",20,40,60,80,100,CardType.Constants.Common),
				
				new Cards(Constants.StarsQuality2,	"StarsQuality2",	Tx.starsQuality,			"stars_quality",		20,	"stars_quality",		"stars_quality_description",		20,40,60,80,100,CardType.Constants.Rare),
				new Cards(Constants.PowerQuality2,	"PowerQuality2",	Tx.powerBallsIcon,			"power_quality",		20,	"power_quality",		"power_quality_description",		50,100,150,200,250,CardType.Constants.Rare),
				new Cards(Constants.SpeedQuality2,	"SpeedQuality2",	Tx.fasterLaunchIcon,		"speed_quality",		20,	"speed_quality",		"speed_quality_description",		50,100,150,200,250,CardType.Constants.Rare),
				new Cards(Constants.OrbsQuality2,	"OrbsQuality2",		Tx.autoCannonWhiteOrb,		"orbs_quality",			20,	"orbs_quality",			"orbs_quality_explanation",			50,100,150,200,250,CardType.Constants.Rare),
				new Cards(Constants.MachineGunQuality2,"MachineGunQuality2",Tx.machineGunMulticolor, "machine_gun_quality",	20,	"machine_gun_quality",	"machine_gun_quality_explanation",	50,100,150,200,250,CardType.Constants.Rare),
				new Cards(Constants.MissilesQuality2,"MissilesQuality2",	Tx.missileLauncherMulticolor,"missiles_quality",	20,"missiles_quality",		"missiles_quality_explanation",		50,100,150,200,250,CardType.Constants.Rare),
				new Cards(Constants.PlaneQuality2,	"PlaneQuality2",	Tx.baseCannonsMulticolor,	"plane_quality",		20,	"plane_quality",		"plane_quality_quality_explanation",50,100,150,200,250,CardType.Constants.Rare),
				new Cards(Constants.DiscountCard2,	"DiscountCard2",	Tx.dollarIcon,				"discount",				20, "discount",				"discount_explanation",				4,8,12,16,20,CardType.Constants.Rare),
				
				new Cards(Constants.StarsQuality3,	"StarsQuality3",	Tx.starsQuality,			"stars_quality",		20,	"stars_quality",		"stars_quality_description",		50,100,150,200,250,CardType.Constants.RareRare),
				new Cards(Constants.PowerQuality3,	"PowerQuality3",	Tx.powerBallsIcon,			"power_quality",		20,	"power_quality",		"power_quality_description",		100,200,300,400,500,CardType.Constants.RareRare),
				new Cards(Constants.SpeedQuality3,	"SpeedQuality3",	Tx.fasterLaunchIcon,		"speed_quality",		20,	"speed_quality",		"speed_quality_description",		100,200,300,400,500,CardType.Constants.RareRare),
				new Cards(Constants.OrbsQuality3,	"OrbsQuality3",		Tx.autoCannonWhiteOrb,		"orbs_quality",			20,	"orbs_quality",			"orbs_quality_explanation",			100,200,300,400,500,CardType.Constants.RareRare),
				new Cards(Constants.MachineGunQuality3,"MachineGunQuality3",Tx.machineGunMulticolor, "machine_gun_quality",	20,	"machine_gun_quality",	"machine_gun_quality_explanation",	100,200,300,400,500,CardType.Constants.RareRare),
				new Cards(Constants.MissilesQuality3,"MissilesQuality3",	Tx.missileLauncherMulticolor,"missiles_quality",	20,"missiles_quality",		"missiles_quality_explanation",		100,200,300,400,500,CardType.Constants.RareRare),
				new Cards(Constants.PlaneQuality3,	"PlaneQuality3",	Tx.baseCannonsMulticolor,	"plane_quality",		20,	"plane_quality",		"plane_quality_quality_explanation",100,200,300,400,500,CardType.Constants.RareRare),
				new Cards(Constants.DiscountCard3,	"DiscountCard3",	Tx.dollarIcon,				"discount",				20, "discount",				"discount_explanation",				5,10,15,20,25,CardType.Constants.RareRare),
				
				new Cards(Constants.StarsQuality4,	"StarsQuality4",	Tx.starsQuality,			"stars_quality",		20,	"stars_quality",		"stars_quality_description",		150,300,450,600,750,CardType.Constants.Epic),
				new Cards(Constants.PowerQuality4,	"PowerQuality4",	Tx.powerBallsIcon,			"power_quality",		20,	"power_quality",		"power_quality_description",		250,500,750,1000,1500,CardType.Constants.Epic),
				new Cards(Constants.SpeedQuality4,	"SpeedQuality4",	Tx.fasterLaunchIcon,		"speed_quality",		20,	"speed_quality",		"speed_quality_description",		250,500,750,1000,1500,CardType.Constants.Epic),
				new Cards(Constants.OrbsQuality4,	"OrbsQuality4",		Tx.autoCannonWhiteOrb,		"orbs_quality",			20,	"orbs_quality",			"orbs_quality_explanation",			250,500,750,1000,1500,CardType.Constants.Epic),
				new Cards(Constants.MachineGunQuality4,"MachineGunQuality4",Tx.machineGunMulticolor,"machine_gun_quality",	20,	"machine_gun_quality",	"machine_gun_quality_explanation",	250,500,750,1000,1500,CardType.Constants.Epic),
				new Cards(Constants.MissilesQuality4,"MissilesQuality4",	Tx.missileLauncherMulticolor,"missiles_quality",	20,"missiles_quality",		"missiles_quality_explanation",		250,500,750,1000,1500,CardType.Constants.Epic),
				new Cards(Constants.PlaneQuality4,	"PlaneQuality4",	Tx.baseCannonsMulticolor,	"plane_quality",		20,	"plane_quality",		"plane_quality_quality_explanation",250,500,750,1000,1500,CardType.Constants.Epic),
				new Cards(Constants.DiscountCard4,	"DiscountCard4",	Tx.dollarIcon,				"discount",				20, "discount",				"discount_explanation",				8,16,24,32,40,CardType.Constants.Epic),
				
				new Cards(Constants.StarsQuality5,	"StarsQuality5",	Tx.starsQuality,			"stars_quality",		20,	"stars_quality",		"stars_quality_description",		250,500,750,1000,1500,CardType.Constants.Legendary),
				new Cards(Constants.PowerQuality5,	"PowerQuality5",	Tx.powerBallsIcon,			"power_quality",		20,	"power_quality",		"power_quality_description",		500,1000,1500,2000,2500,CardType.Constants.Legendary),
				new Cards(Constants.SpeedQuality5,	"SpeedQuality5",	Tx.fasterLaunchIcon,		"speed_quality",		20,	"speed_quality",		"speed_quality_description",		500,1000,1500,2000,2500,CardType.Constants.Legendary),
				new Cards(Constants.DiscountCard5,	"DiscountCard5",	Tx.dollarIcon,				"discount",				20, "discount",				"discount_explanation",				10,20,30,40,50,CardType.Constants.Legendary),
				new Cards(Constants.PlaneQuality5,	"PlaneQuality5",	Tx.baseCannonsMulticolor,	"plane_quality",		20,	"plane_quality",		"plane_quality_quality_explanation",350,750,1350,2000,3000,CardType.Constants.Legendary)
				};
	
	/**
	 * Deletes the count number before handing the rest of the cleanup to the parent.
	 */
	public void release(){
		AGTemplateFunctions.Delete(currentCardsCount);
		super.release();
	}
	
	/**
	 * Passes the ordinal as id and maxLevels as the level cap to the parent. The threshold below
	 * is therefore derived from the levelUpgrade the parent constructor has already set. Plane
	 * cards of every tier also get the bomber icon as their superior texture.
	 */
	public Cards(Constants val, String keyword, AG2DRectTexture rectTex, String textTag, int cardPrice,String unlockTextTag, String descriptionTextTag,int cardValue1,int cardValue2,int cardValue3,int cardValue4,int cardValue5, CardType.Constants cardType){
		super(val.value,keyword,rectTex,true,0,maxLevels,textTag,cardPrice,0,unlockTextTag,descriptionTextTag,false,0,0,false, PelraNoStoreType.SecondaryCurrency);
		if(this.value == Constants.PlaneQuality.value || this.value == Constants.PlaneQuality2.value || this.value == Constants.PlaneQuality3.value || this.value == Constants.PlaneQuality4.value || this.value == Constants.PlaneQuality5.value){
			textureSuperior = Tx.iconoBombardero;
		}
		
		this.cardType = cardType;
		cardValues = new int[maxLevels];
		cardValues[0] = cardValue1;
		cardValues[1] = cardValue2;
		cardValues[2] = cardValue3;
		cardValues[3] = cardValue4;
		cardValues[4] = cardValue5;
		currentCardsCount = new AGNumber<Integer>(AGInformationManager.getInt(AGBasicString.concatenate(key.get(), "_CardsCount"), 1));
		cardsToNextLevel = new AGNumber<Integer>(cardsForLevel(this.levelUpgrade.get()));
		active = AGInformationManager.getBoolean(AGBasicString.concatenate(key.get(), "_CardsActive"), false);
	}
	
	/**
	 * Adds one card and levels up once the count passes the threshold. For example, at level 1 the
	 * threshold is cardsPerLevel[1] = 3. Going from count 3 to 4 exceeds it, so the count resets
	 * to 1, the level becomes 2 and the threshold becomes cardsPerLevel[2] = 5. Nothing is saved
	 * here; addCards saves the count after its loop.
	 */
	public void addCardToCount(){
		currentCardsCount.set(currentCardsCount.get() + 1);
		if(currentCardsCount.get() > cardsToNextLevel.get()){
			currentCardsCount.set(1);
			modifyLevel(1);
			cardsToNextLevel.set(cardsForLevel(this.levelUpgrade.get()));
			// The card's own button and the one the main menu holds for the active card are
			// reinitialised, so both show the new level.
			if(refButton != null){
				((UpgradeEnumButton)refButton).initButton();
			}
			updateReferences();
			if(MainMenu.ref != null){
				UpgradeEnumButton reference = MainMenu.ref.activeCardReference(value);
				if(reference != null){
					reference.initButton();
				}
			}
			
			// Logs the level-up with the card's key as the type.
			Bundle bundle = new Bundle();
			bundle.putString("type", key.get());
			AGAnalytics.shared().logEvent("upgrade_card_level", bundle);
		}
	}
	
	/**
	 * Rounds the float base price to a long. With 20 this gives 20.
	 */
	public static long getCardPrice(){
		return AGMath.roundl(cardPrice);
	}
	public static long getRareCardPrice(){
		return AGMath.roundl(cardPrice * 5f);
	}
	
	/**
	 * Clamps the index to 14. For example, totalActiveCards 20 gives index 19, which is clamped to
	 * 14, so the price is 1500. With the default of 1 the index is 0 and the price is 50.
	 */
	public static long getPriceToUnlockNewSlot(){
		int index = totalActiveCards - 1;
		if(index >= maxCards){
			index = maxCards - 1;
		}
		return AGMath.roundl(cardsPrice[index]);
	}
	
	
	/**
	 * Levels of maxLevels or more use the last entry. For example, level 5 or 7 both read
	 * cardsPerLevel[4] = 10.
	 */
	public static int cardsForLevel(int lvl){
		if(lvl >= maxLevels){
			lvl = maxLevels - 1;
		}
		return cardsPerLevel[lvl];
	}
	
	/**
	 * Gives the full factor for the tier 1 card of a kind: 1.0 plus the percentage. For example,
	 * level 3 StarsQuality with 30 gives 1.3. An inactive card still gives 1.0.
	 */
	public float getPercentageMultiplier(){
		if(active){
			return 1.0f + getPercentageReward() * 0.01f;
		}
		return 1.0f;
	}
	
	/**
	 * Gives only the added fraction for higher tiers, so a summed factor keeps a single 1.0. For
	 * example, StarsQuality2 at level 2 with 40 adds 0.4, and an inactive card adds 0.
	 */
	public float getPercentageMultiplierToAdd(){
		if(active){
			return getPercentageReward() * 0.01f;
		}
		return 0;
	}
	
	/**
	 * Requires a level of at least 1, since level 1 reads cardValues[0].
	 */
	public int getPercentageReward(){
		return cardValues[levelUpgrade.get() - 1];
	}
	
	/**
	 * Zero or a negative amount does nothing, and no menu opens. Otherwise each card goes through
	 * addCardToCount, so several level-ups can happen in one call. Only the final count is saved,
	 * once, after the loop.
	 */
	public void addCards(boolean animated, int amountOfCards){
		if(amountOfCards > 0){
			for(int i = 0; i < amountOfCards; i++){
				addCardToCount();
			}
			AGInformationManager.saveInt(AGBasicString.concatenate(key.get(),"_CardsCount"), currentCardsCount.get());
			
			// Marks this card as the selection, with selectedEsCannon set to 4, before the
			// BoosterInfoCards menu is copied and shown. useValue hands this card's ordinal to
			// that menu copy.
			EnumUpgradable.selectedEsCannon = 4;
			EnumUpgradable.selected = this;
			AGMenu menu = GMMenu.get(GMMenu.Constants.BoosterInfoCards).copy();
			menu.useValue = value;
			AG.EM().MM().addMenu(menu, animated);
		}
	}
	
	/**
	 * Same as addCards with an amount of 1.
	 */
	public void addCard(boolean animated){
		addCards(animated, 1);
	}
	
	
	/**
	 * True when at least one Common or Rare card is still below maxLevels. giveCard relies on this
	 * to know its draw loop can finish.
	 */
	public static boolean availableCardsForPurchaseNormalAndRare(){
		return availableCardsForPurchase(CardType.Constants.Common) || availableCardsForPurchase(CardType.Constants.Rare);
	}
	/**
	 * True when any RareRare, Epic or Legendary card is below maxLevels. The three checks are
	 * combined, so any one of them is enough.
	 */
	public static boolean availableCardsForPurchaseRareAndEpic(){
		boolean available = (availableCardsForPurchase(CardType.Constants.RareRare));
		available = (availableCardsForPurchase(CardType.Constants.Epic)) ? true : available;
		available = (availableCardsForPurchase(CardType.Constants.Legendary)) ? true : available;
		return available;
	}
	
	/**
	 * Scans all cards without stopping early and reports whether any card of the given rarity is
	 * still below maxLevels.
	 */
	public static boolean availableCardsForPurchase(CardType.Constants type){
		boolean available = false;
		for(int i = 0; i < limit; i++){
			Cards card = Cards.getByNum(i);
			if(card.levelUpgrade.get() < Cards.maxLevels && card.cardType == type){
				available = true;
			}
		}
		return available;
	}

	/**
	 * Gives one Common or Rare card that has not reached maxLevels, or does nothing when none is
	 * left.
	 */
	public static void giveCard(boolean moveToCard, boolean animated){
		if(availableCardsForPurchaseNormalAndRare()){		//Si hay cartas comunes disponibles quitemos la probabilidad de obtener cartas raras
			boolean hayComunes = availableCardsForPurchase(CardType.Constants.Common);
			boolean cardAdded = false;
			// Draws random cards until one is accepted. This ends because the check above
			// guarantees a Common or Rare card below the top level exists. Cards of higher
			// rarities are always rejected and redrawn.
			while(!cardAdded){
				Cards carta = Cards.getByNum(AGMath.random(0, limit -1));
				if(carta.levelUpgrade.get() < Cards.maxLevels){
					// While commons remain, a drawn Rare card is accepted only on a roll above 80.
					// When no common is left the roll is ignored, so any non-maxed Rare card is
					// taken.
					boolean useProb = (AGMath.random(0,100) > 80) ? true : false;
					useProb = (hayComunes) ? useProb : true;
					if(carta.cardType == CardType.Constants.Common || (carta.cardType == CardType.Constants.Rare && useProb == true)){
						if(!cardAdded){
							carta.addCard(animated);
							if(carta.refButton != null && moveToCard){
								// Scrolls the card bar by half the canvas width minus the button's
								// center x, which puts the given card's button at the horizontal
								// center. This dereferences MainMenu.ref, so it expects the main
								// menu to exist whenever moveToCard is set and the card has a
								// button.
								MainMenu.ref.barraMejorasCards.scrollElements(AG.EM().SCM().canvasWidth() * 0.5f - carta.refButton.shape.center.x, 0);
								MainMenu.ref.barraMejorasCards.adjustDIrectly();
							}
						}
						cardAdded = true;
					}
				}
			}
		}
		
	}
	
	/**
	 * Picks a rarity from one roll and falls back when a rarity is exhausted. For example, a roll
	 * of 50 with RareRare cards left gives RareRare. A roll of 75 gives Epic, and a roll of 81 or
	 * 82 gives Legendary. If no RareRare is left, any roll outside 81..82 gives Epic. If neither
	 * RareRare nor Epic is left, every roll gives Legendary.
	 */
	public static void giveRareCard(boolean moveToCard, boolean animated){
		if(availableCardsForPurchaseRareAndEpic()){
			int numero = AGMath.random(0, 100);
			boolean rareRare = availableCardsForPurchase(CardType.Constants.RareRare);
			boolean epic = availableCardsForPurchase(CardType.Constants.Epic);
			// The && binds tighter than ||, so this reads as "roll in 81..82" or "no RareRare and
			// no Epic left".
			if(numero >= 81 && numero <= 82 || (!rareRare && !epic)){
				giveCardOfType(CardType.Constants.Legendary,moveToCard,animated);
			}else if(numero >= 70 && numero <= 80 || (!rareRare)){
				giveCardOfType(CardType.Constants.Epic,moveToCard,animated);
			}else{
				giveCardOfType(CardType.Constants.RareRare,moveToCard,animated);
			}
		}
	}
	
	/**
	 * If the rarity has no card below the top level, this falls back to giveCard. So an exhausted
	 * Epic or Legendary pick ends with a Common or Rare card, not with another high rarity.
	 */
	public static void giveCardOfType(CardType.Constants type,boolean moveToCard, boolean animated){
		if(availableCardsForPurchase(type)){
			Cards carta = Cards.availableCardForPurchase(type);
			if(carta != null){
				carta.addCard(animated);
				if(carta.refButton != null && moveToCard){
					MainMenu.ref.barraMejorasCards.scrollElements(AG.EM().SCM().canvasWidth() * 0.5f - carta.refButton.shape.center.x, 0);
					MainMenu.ref.barraMejorasCards.adjustDIrectly();
				}
			}
		}else{
			giveCard(moveToCard,animated);
		}
	}
	
	/**
	 * id must be a valid index from 0 to 39. If that card is already at maxLevels, a random card
	 * of the same rarity is given instead, with the usual fallback to giveCard.
	 */
	public static void giveCardByID(int id, boolean moveToCard, boolean animated){
		Cards carta = Cards.getByNum(id);
		if(carta.levelUpgrade.get() < Cards.maxLevels){
			carta.addCard(animated);
			if(carta.refButton != null && moveToCard){
				MainMenu.ref.barraMejorasCards.scrollElements(AG.EM().SCM().canvasWidth() * 0.5f - carta.refButton.shape.center.x, 0);
				MainMenu.ref.barraMejorasCards.adjustDIrectly();
			}
		}else{
			giveCardOfType(carta.cardType,moveToCard,animated);
		}
	}
	
	/**
	 * Collects the ordinals of all non-maxed cards of the rarity and returns one of them at
	 * random. Returns null when there are none.
	 */
	public static Cards availableCardForPurchase(CardType.Constants type){
		if(availableCardsForPurchase(type)){
			int indice = 0;
			// A fixed buffer of 100 slots, which is larger than the 40 cards it can hold.
			int[] indiceCartas = new int[100];
			for(int i = 0; i < limit; i++){
				Cards card = Cards.getByNum(i);
				if(card.levelUpgrade.get() < Cards.maxLevels && card.cardType == type){
					indiceCartas[indice] = card.value;
						indice++;
				}
			}
			// Turns the count into the last filled index. For example, 3 matches give indice 2,
			// and the draw picks from the range 0 to 2.
			indice--;
			return Cards.getByNum(indiceCartas[AGMath.random(0, indice)]);
		}
		return null;
	}
	
	/**
	 * Looks the card up by enum ordinal. This depends on cartas being in enum order.
	 */
	public static Cards get(Constants val){
		return Cards.cartas[val.value];
	}
	
	/**
	 * Looks the card up by raw ordinal. An index outside 0..39 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Cards getByNum(int val){
		return Cards.cartas[val];
	}
	
	/**
	 * Runs after a level-up or an active toggle. A storm card refreshes the storm booster's
	 * buttons, but only while the main menu exists. Any discount tier makes booster and cannon
	 * prices be recalculated, so a price-affecting change shows at once.
	 */
	public void updateReferences(){
		if(value == Cards.Constants.StormQuality.value){
			if(MainMenu.ref != null){
				BoosterType.get(BoosterType.Constants.EnableStorm).updateButtonReferences();
			}
		}
		if(value == Cards.Constants.DiscountCard.value || value == Cards.Constants.DiscountCard2.value || value == Cards.Constants.DiscountCard3.value || value == Cards.Constants.DiscountCard4.value || value == Cards.Constants.DiscountCard5.value){
			BoosterType.updateBoosterPrices();
			AutoCannon.updateCannonPrices();
		}
	}
	
	
	
	
	/**
	 * Saves the new flag before updateReferences runs, so the price and button refresh sees the
	 * changed state.
	 */
	public void enableDisableCard(boolean set){
		this.active = set;
		AGInformationManager.saveBoolean(AGBasicString.concatenate(key.get(),"_CardsActive"), this.active);
		updateReferences();
	}
	
	/**
	 * Builds a power factor. If canBoosterReferenceCargado is true, no cannon is looked up and
	 * every cannon-type flag is false, so only the general terms and the Bullets level apply.
	 * Otherwise the cannon at cannonType adds its color, category and card bonuses.
	 */
	public static float powerExtraByCards(boolean canBoosterReferenceCargado, int cannonType){
		AutoCannon cargaCanon= null;
		if(!canBoosterReferenceCargado){
			cargaCanon = AutoCannon.getByNum(cannonType);
		}
		
		// Each flag is false without a cannon, so the category blocks below are skipped in that
		// case.
		boolean canBoosterIsCannon = (canBoosterReferenceCargado) ? false : cargaCanon.isCannon;
		boolean canBoosterIsRailGun = (canBoosterReferenceCargado) ? false : cargaCanon.isRailGun;
		boolean canBoosterIsOrb = (canBoosterReferenceCargado) ? false : cargaCanon.isOrb;
		boolean canBoosterIsMachineGun = (canBoosterReferenceCargado) ? false : cargaCanon.isMachineGun;
		boolean canBoosterIsRocketLauncher = (canBoosterReferenceCargado) ? false : cargaCanon.isRocketLauncher;
		boolean canBoosterIsMissilePod = (canBoosterReferenceCargado) ? false : cargaCanon.isMissilePod;
		boolean canBoosterIsBomber = (canBoosterReferenceCargado) ? false : cargaCanon.isBomber;
		// Starts from the tier 1 power card's full factor plus the higher tiers' fractions. For
		// example, PowerQuality active at level 2 (40) gives 1.4, and PowerQuality2 active at
		// level 1 (50) adds 0.5, for 1.9.
		float cargaPoder = Cards.get(Constants.PowerQuality).getPercentageMultiplier() + Cards.get(Constants.PowerQuality2).getPercentageMultiplierToAdd() + Cards.get(Constants.PowerQuality3).getPercentageMultiplierToAdd() + Cards.get(Constants.PowerQuality4).getPercentageMultiplierToAdd() + Cards.get(Constants.PowerQuality5).getPercentageMultiplierToAdd();
		
		// Multicolor cannons get one multicolor enhancer. Other cannons get the enhancers for
		// their single block color: one general color term plus terms for the cannon, orb and
		// machine-gun categories.
		if(cargaCanon != null){
			if(cargaCanon.isMulticolor){
				cargaPoder += Enhancers.get(Enhancers.Constants.MultiColorCannonsPower1E).applyValueCalculatedForGame();
			}else{
				
				if(cargaCanon.blockColor.value == BlockColor.Constants.Red.value){
					cargaPoder += Enhancers.get(Enhancers.Constants.RedCannonsPower1E).applyValueCalculatedForGame();
					if(canBoosterIsCannon){
						cargaPoder += Enhancers.get(Enhancers.Constants.RedCannonPower1E).applyValueCalculatedForGame();
					}
					if(canBoosterIsOrb){
						cargaPoder += Enhancers.get(Enhancers.Constants.RedOrbPower1E).applyValueCalculatedForGame();
					}
					if(canBoosterIsMachineGun){
						cargaPoder += Enhancers.get(Enhancers.Constants.RedMachineGunPower1E).applyValueCalculatedForGame();
					}
				}
				if(cargaCanon.blockColor.value == BlockColor.Constants.Blue.value){
					cargaPoder += Enhancers.get(Enhancers.Constants.BlueCannonsPower1E).applyValueCalculatedForGame();
					if(canBoosterIsCannon){
						cargaPoder += Enhancers.get(Enhancers.Constants.BlueCannonPower1E).applyValueCalculatedForGame();
					}
					if(canBoosterIsOrb){
						cargaPoder += Enhancers.get(Enhancers.Constants.BlueOrbPower1E).applyValueCalculatedForGame();
					}
					if(canBoosterIsMachineGun){
						cargaPoder += Enhancers.get(Enhancers.Constants.BlueMachineGunPower1E).applyValueCalculatedForGame();
					}
				}
				if(cargaCanon.blockColor.value == BlockColor.Constants.Yellow.value){
					cargaPoder += Enhancers.get(Enhancers.Constants.YellowCannonsPower1E).applyValueCalculatedForGame();
					if(canBoosterIsCannon){
						cargaPoder += Enhancers.get(Enhancers.Constants.YellowCannonPower1E).applyValueCalculatedForGame();
					}
					if(canBoosterIsOrb){
						cargaPoder += Enhancers.get(Enhancers.Constants.YellowOrbPower1E).applyValueCalculatedForGame();
					}
					if(canBoosterIsMachineGun){
						cargaPoder += Enhancers.get(Enhancers.Constants.YellowMachineGunPower1E).applyValueCalculatedForGame();
					}
				}
				if(cargaCanon.blockColor.value == BlockColor.Constants.Green.value){
					cargaPoder += Enhancers.get(Enhancers.Constants.GreenCannonsPower1E).applyValueCalculatedForGame();
					if(canBoosterIsCannon){
						cargaPoder += Enhancers.get(Enhancers.Constants.GreenCannonPower1E).applyValueCalculatedForGame();
					}
					if(canBoosterIsOrb){
						cargaPoder += Enhancers.get(Enhancers.Constants.GreenOrbPower1E).applyValueCalculatedForGame();
					}
					if(canBoosterIsMachineGun){
						cargaPoder += Enhancers.get(Enhancers.Constants.GreenMachineGunPower1E).applyValueCalculatedForGame();
					}
				}
				
				
			}
		}
		
		
		
		
		
		
		
		// The category blocks are independent ifs, so a cannon with several flags collects every
		// matching sum.
		if(canBoosterIsCannon){
			cargaPoder += Enhancers.get(Enhancers.Constants.CannonsPowerEnhancer2).applyValueCalculatedForGame();
		}
		if(canBoosterIsRailGun){
			cargaPoder += Enhancers.get(Enhancers.Constants.RailgunPowerEnhancer2).applyValueCalculatedForGame();
		}
		// The orb block covers tiers 1 to 4 because no tier 5 orb card exists. The machine-gun and
		// missile blocks below do the same.
		if(canBoosterIsOrb){
			cargaPoder = cargaPoder + Cards.get(Constants.OrbsQuality).getPercentageMultiplierToAdd() +
			Cards.get(Constants.OrbsQuality2).getPercentageMultiplierToAdd() + 
			Cards.get(Constants.OrbsQuality3).getPercentageMultiplierToAdd() + 
			Cards.get(Constants.OrbsQuality4).getPercentageMultiplierToAdd() +
			Bonifications.get(Bonifications.Constants.Orbs10).percentageEnabled() +
			Enhancers.get(Enhancers.Constants.OrbsPowerEnhancer2).applyValueCalculatedForGame();
		}
		
		
		// Adds the Bullets booster level directly, unscaled, so level 2 adds 2.0. Unlike the other
		// terms it is not a fraction.
		if(canBoosterReferenceCargado){
			cargaPoder += BoosterType.get(BoosterType.Constants.Bullets).getLevelUpgrade();
		}
		
		
		
		if(canBoosterIsMachineGun){
			cargaPoder = cargaPoder + 
			Cards.get(Constants.MachineGunQuality).getPercentageMultiplierToAdd() +
			Cards.get(Constants.MachineGunQuality2).getPercentageMultiplierToAdd() +
			Cards.get(Constants.MachineGunQuality3).getPercentageMultiplierToAdd() +
			Cards.get(Constants.MachineGunQuality4).getPercentageMultiplierToAdd() +
			Bonifications.get(Bonifications.Constants.MachineGun10).percentageEnabled() +
			Enhancers.get(Enhancers.Constants.MachineGunPowerEnhancer2).applyValueCalculatedForGame();
		}
		
		// Rocket launchers and missile pods read the same four missile cards but take different
		// enhancers.
		if(canBoosterIsRocketLauncher){
			cargaPoder = cargaPoder + 
			Cards.get(Constants.MissilesQuality).getPercentageMultiplierToAdd() + 
			Cards.get(Constants.MissilesQuality2).getPercentageMultiplierToAdd() +
			Cards.get(Constants.MissilesQuality3).getPercentageMultiplierToAdd() +
			Cards.get(Constants.MissilesQuality4).getPercentageMultiplierToAdd() +
			Enhancers.get(Enhancers.Constants.RocketLauncherPowerEnhancer2).applyValueCalculatedForGame();
		}
		if(canBoosterIsMissilePod){
			cargaPoder = cargaPoder +
			Cards.get(Constants.MissilesQuality).getPercentageMultiplierToAdd() + 
			Cards.get(Constants.MissilesQuality2).getPercentageMultiplierToAdd() +
			Cards.get(Constants.MissilesQuality3).getPercentageMultiplierToAdd() +
			Cards.get(Constants.MissilesQuality4).getPercentageMultiplierToAdd() +
			Enhancers.get(Enhancers.Constants.PodMissilePowerEnhancer2).applyValueCalculatedForGame();
		}
		// Bomber cannons sum all five plane tiers, including the only tier 5 weapon-category card.
		if(canBoosterIsBomber){
			cargaPoder = cargaPoder +
			Cards.get(Constants.PlaneQuality).getPercentageMultiplierToAdd() + 
			Cards.get(Constants.PlaneQuality2).getPercentageMultiplierToAdd() +
			Cards.get(Constants.PlaneQuality3).getPercentageMultiplierToAdd() +
			Cards.get(Constants.PlaneQuality4).getPercentageMultiplierToAdd() + 
			Cards.get(Constants.PlaneQuality5).getPercentageMultiplierToAdd();
		}
		
		// Applies to every caller. The StrongBubbles level counts half, so level 2 adds 1.0, and
		// the all-cannon bonification and enhancers are added on top.
		cargaPoder = cargaPoder + BoosterType.get(BoosterType.Constants.StrongBubbles).getLevelUpgrade() * 0.5f +
		Bonifications.get(Bonifications.Constants.CannonsPower10).percentageEnabled() +
		Enhancers.get(Enhancers.Constants.AllCannonsPowerEnhancer1).applyValueCalculatedForGame() +
		Enhancers.get(Enhancers.Constants.AllCannonsPower1E).applyValueCalculatedForGame() +
		Enhancers.get(Enhancers.Constants.AllCannonsPowerEnhancer2).applyValueCalculatedForGame();
		
		return cargaPoder;
	}
	
	/**
	 * Builds a question-mark card in a rarity's colors. The base element is tinted with the
	 * rarity's color, and a 0.918-scale copy on top is tinted with its topColor, so a rim of the
	 * base color shows around the smaller top layer. cardType is an index for CardType.getByNum.
	 */
	public static AGElement composeQuestionCardOfQuality(int cardType, float centerX, float centerY){
		AGComposedElement elemento = new AGComposedElement(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(centerX, centerY), 1.0f);
		elemento.setColorAndObjective(CardType.getByNum(cardType).color);
		AGIcon icono = new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(centerX, centerY),0.918f);
		icono.setColorAndObjective(CardType.getByNum(cardType).topColor);
		elemento.addElement(icono);
		
		return elemento;
	}
	
	/**
	 * Launch-speed factor: the tier 1 speed card's full factor plus the fractions of tiers 2 to 5,
	 * the speed bonification and two all-cannon speed enhancers.
	 */
	public static float speedExtraByCards(){
		float cargaPoder = 
		Cards.get(Constants.SpeedQuality).getPercentageMultiplier() + 
		Cards.get(Constants.SpeedQuality2).getPercentageMultiplierToAdd() + 
		Cards.get(Constants.SpeedQuality3).getPercentageMultiplierToAdd() + 
		Cards.get(Constants.SpeedQuality4).getPercentageMultiplierToAdd() + 
		Cards.get(Constants.SpeedQuality5).getPercentageMultiplierToAdd() + 
		Bonifications.get(Bonifications.Constants.CannonsSpeed10).percentageEnabled() +
		Enhancers.get(Enhancers.Constants.AllCannonsSpeedEnhancer1).applyValueCalculatedForGame() + 
		Enhancers.get(Enhancers.Constants.AllCannonsSpeedEnhancer2).applyValueCalculatedForGame();
		return cargaPoder;
	}
	
	/**
	 * Stars factor, built like the speed factor. While the IncomeX3ByGems booster still has
	 * accumulated time it adds 2.0, so with nothing else active the result rises from 1.0 to 3.0.
	 */
	public static float starsExtraByCards(){
		float cargaPoder = 
		Cards.get(Constants.StarsQuality).getPercentageMultiplier() + 
		Cards.get(Constants.StarsQuality2).getPercentageMultiplierToAdd() + 
		Cards.get(Constants.StarsQuality3).getPercentageMultiplierToAdd() + 
		Cards.get(Constants.StarsQuality4).getPercentageMultiplierToAdd() + 
		Cards.get(Constants.StarsQuality5).getPercentageMultiplierToAdd() + 
		((BoosterType.get(BoosterType.Constants.IncomeX3ByGems).acumulatedTime.get() > 0) ? 2f : 0f) +
		Bonifications.get(Bonifications.Constants.Stars10).percentageEnabled() +
		Enhancers.get(Enhancers.Constants.StarsEnhancer1).applyValueCalculatedForGame() +
		Enhancers.get(Enhancers.Constants.StarsEnhancer2).applyValueCalculatedForGame();
		return cargaPoder;
	}
}
