/*
 * Models one store purchase entry as an enum-style value and keeps its persisted state in
 * AGInformationManager: an ownership flag for non-consumables, a purchase counter and an
 * availability timer. The static loops walk every non-Null ObjectStore entry, so the game loop can
 * drive update. The lifecycle drives onPause, which saves the timer, and onResume, which reloads
 * it before a catch-up update. Other methods compute the currency amount granted after VIP and
 * double-currency bonuses, build the entry's icon and open the purchase menu for it.
 */
package VeldaNo;

import MidaVel.AGNumber;

import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGEnumBase;
import VelmeVo.PelraNoStoreType;

import ZaltaZa.AGInformationManager;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import QualeLin.AGBasicString;

import BrataTo.AGTime;

import ZalvoRia.AGVipLevel;

import EltaTia.ObjectStore;

public class PelraNoStore extends AGEnumBase {

	public String stringIDStore, ktplay_stringIDStore;	// string para indicar que a compra foi realizado, para q a loja chame o produto certo.
	public AG2DRectTexture texture;						// animacao para idicar o tipo de pack em qualquer lugar do jogo para o usuario comprar.
	/**
	 * Base amount before bonuses; callers get the granted amount through coinsValueCalculated and
	 * getCantityByPurchase.
	 */
	private int coinsValue; 

	public boolean isUnlimited;
	
	public String purchaseName;							// Nombre de la compra.
	public String description;
	public boolean isConsumable;						// Si es false se guarda en InformationManager para saber si lo compro.
	public PelraNoStoreType type;
	public boolean rewardedVideoAd;
	public boolean customInterstitialRewarded;
	public double priceInDollars;

	public boolean weekendOffer;
	public AGNumber<Float> timeAvailable;				// Si muestro solamente por unas horas.
	public int purchasedCounter;						// Contador de veces q se compro esta compra
	/**
	 * Sentinels for timeAvailable: -1 means hidden and -3 means shown with no countdown.
	 * isAvailable treats any value below -2 as enabled and any positive value as seconds left.
	 */
	public static final float availability_default_disabled = -1.0f;
	public static final float availability_default_enabled = -3.0f;

	public boolean showsCantity;

	public static final String TAG = "PelraNoStore";
/**************************************************************
	PUBLIC
***************************************************************/
	public PelraNoStore(int value, String string, String ktplay_string, AG2DRectTexture awTexture, int coins, String name, String info, boolean consumable, PelraNoStoreType purchaseType, double dolars) {
		super(value);
		this.stringIDStore = string;
		this.ktplay_stringIDStore = ktplay_string;
		this.texture = awTexture;
		this.coinsValue = coins;					// puede ser cero, entonces las coins totales son ilimitadas
		
		this.isUnlimited = false;					// false por default, se prende si la monnda no tiene limite de cantidad

		// A currency pack with zero coins is flagged unlimited instead of granting nothing.
		if ((purchaseType == PelraNoStoreType.PrimaryCurrency || purchaseType == PelraNoStoreType.SecondaryCurrency) && this.coinsValue == 0)
			this.isUnlimited = true;
		
		this.purchaseName = name;
		this.description = info;
		this.isConsumable = consumable;				
		this.type = purchaseType;					
		this.rewardedVideoAd = false;				
		this.customInterstitialRewarded = false;	
		this.priceInDollars = dolars;				
		
		this.weekendOffer = false;	
		// Starts enabled with no countdown; onResume overwrites this with the persisted value.
		this.timeAvailable = new AGNumber<Float>(availability_default_enabled);
		
		this.showsCantity = (type == PelraNoStoreType.PrimaryCurrency || type == PelraNoStoreType.SecondaryCurrency);
		// -1 marks the counter as not yet loaded; update reads it from storage on its first call.
		this.purchasedCounter = -1;
	}

	@Override
	public void release() {
		this.stringIDStore = null;
		this.ktplay_stringIDStore = null;
		this.purchaseName = null;

		AGTemplateFunctions.<AGNumber<Float>>Delete(this.timeAvailable);

		super.release();
	}

	public void update(double aLapse) {
		// Lazy load of the counter, keyed by the store id plus "_contadorCompras", the same key
		// updateBoughtCounter writes.
		if (purchasedCounter == -1 && this.stringIDStore != null)
			purchasedCounter = AGInformationManager.getInt(AGBasicString.concatenate(this.stringIDStore, "_contadorCompras"), 0);

		// A weekend offer that is not already counting down starts a countdown from
		// AGTime.secondsFromNowTillDay(6), and isAvailable then keeps it shown while the value
		// stays positive.
		if (weekendOffer == true && AGTime.isWeekend() == true && timeAvailable.get() < 0)
			timeAvailable.set((float)AGTime.secondsFromNowTillDay(6));
			
		// Countdown step: 5.0 seconds left with an aLapse of 7 gives -2, which is clamped to -1
		// (hidden) and saved, so the offer stays hidden after a restart.
		if (timeAvailable.get() > 0) {
			timeAvailable.set(timeAvailable.get() - (float)aLapse);
			
			if (timeAvailable.get() <= 0) {
				timeAvailable.set(-1.0f);
				if (this.stringIDStore != null)
					AGInformationManager.saveFloat(AGBasicString.concatenate(this.stringIDStore, "availability_time"), timeAvailable.get());
			}
		}

	}

	public void onResume(double aLapse) {
		// A missing key falls back to enabled. The reload must come before update, so that the
		// lapse passed in is subtracted from the stored countdown rather than from the constructor
		// default.
		if (this.stringIDStore != null)
			timeAvailable.set(AGInformationManager.getFloat(AGBasicString.concatenate(this.stringIDStore, "availability_time"), availability_default_enabled));			

		this.update(aLapse);
	}

	public void onPause() {
		if (this.stringIDStore != null)
			AGInformationManager.saveFloat(AGBasicString.concatenate(this.stringIDStore, "availability_time"), timeAvailable.get());
	}
	
	public AGElement icon(AG2DPoint anOrigin, float awSmallWidth, float anSmallHeight, float awBGWidth, float anBGHeight) {
		AGComposedElement icon = new AGComposedElement(this.texture, anOrigin, 2.0f);

		String adsId = ObjectStore.get(ObjectStore.Constants.RemoveADS).stringIDStore;

		AG.log(TAG, "StringIdStore: " + this.stringIDStore + ", adsId: " + adsId);

		// Only the RemoveADS entry is decorated: its texture is mirrored and two red negative
		// icons are added at the same point, offset from the center by 0.4 of the width and -0.24
		// of the height, the second one also mirrored.
		if (this.stringIDStore != null && adsId != null && AGBasicString.compareStrings(this.stringIDStore, ObjectStore.get(ObjectStore.Constants.RemoveADS).stringIDStore))
		{
			icon.invertedH = true;
			icon.addElement(new AGIcon(AGConstants.textureIconNegativeRed,
							AG2DPoint.AG2DPointMake(icon.shape.center.x + icon.shape.size.width * 0.4f,
													icon.shape.center.y - icon.shape.size.height * 0.24f),
									icon.shape.size.ratio * 0.4f));
			AGIcon aux_i2 = new AGIcon(AGConstants.textureIconNegativeRed,
										AG2DPoint.AG2DPointMake(icon.shape.center.x + icon.shape.size.width * 0.4f,
																icon.shape.center.y - icon.shape.size.height * 0.24f),
										icon.shape.size.ratio * 0.4f);
			aux_i2.invertedH = true;
			icon.addElement(aux_i2);
		}
		
		// Each check rescales from the original texture size, so later checks win. The icon grows
		// to the small width, then the small height, then shrinks to the background width and
		// height, so the maximum bounds hold when they conflict with the minimums.
		if (icon.shape.size.width < awSmallWidth)
			icon.setSizeAndObjective(awSmallWidth / icon.texCoords.original.size.width);

		if (icon.shape.size.height < anSmallHeight)
			icon.setSizeAndObjective(anSmallHeight / icon.texCoords.original.size.height);

		if (icon.shape.size.width > awBGWidth)
			icon.setSizeAndObjective(awBGWidth / icon.texCoords.original.size.width);

		if (icon.shape.size.height > anBGHeight)
			icon.setSizeAndObjective(anBGHeight / icon.texCoords.original.size.height);

		return icon;
	}

	public boolean isBought() {
		// Ownership is a boolean stored under the bare store id, and consumables always report
		// false.
		return this.isConsumable == false && AGInformationManager.getBoolean(this.stringIDStore, false);
	}

	public void saveBuyLocalMemory() {
		if (this.isConsumable == false)
			AGInformationManager.saveBoolean(this.stringIDStore,true);
	}

	public void updateBoughtCounter() {
		// The new count is saved at once under the same key update reads.
		purchasedCounter++;
		AGInformationManager.saveInt(AGBasicString.concatenate(this.stringIDStore, "_contadorCompras"), purchasedCounter);
	}

	public int coinsValueCalculated() {
		// Primary packs use the primary VIP bonus and secondary packs the secondary one; any other
		// type falls through to 1.0 via the first multiplier. Example: 100 coins with a 1.5
		// multiplier round to 150.
		float vipPurCurrRewardMultiplier = (type == PelraNoStoreType.PrimaryCurrency)? AGVipLevel.get(AGVipLevel.Constants.PrimaryCurrencyBonus).rewardMultiplier() : 1.0f;
		float vipSecCurrRewardMultiplier = (type == PelraNoStoreType.SecondaryCurrency)? AGVipLevel.get(AGVipLevel.Constants.SecondaryCurrencyBonus).rewardMultiplier() : vipPurCurrRewardMultiplier;
		return AGMath.roundd(((float)coinsValue) * vipSecCurrRewardMultiplier);
	}

	public int getCantityByPurchase() {
		// With the double-currency setting on, a 10% bonus applies on top of the VIP amount: 150
		// becomes 165.
		float DobleCurrency = AG.EM().ST().getDoubleCurrency() == true ? 1.1f : 1.f;
		return AGMath.roundd(((float)coinsValueCalculated()) * DobleCurrency);
	}

	public void promotePurchase(boolean force, String contextOffer) {
		AGMenu newMenu = AGMenus.get(AGMenus.Constants.InterstitialInAppPurchase).copy();
		// The copied menu gets this store id, so it offers this purchase.
		newMenu.useString.set(this.stringIDStore);
		AG.EM().ST().setContextOffer(contextOffer);
		AG.EM().MM().addMenu(newMenu, force);
	}

	public void setWeekendPurchase(boolean weekEnd) {
		this.weekendOffer = weekEnd;

		// Acts only when no countdown is running. A weekend offer goes to -1, so it stays hidden
		// until update starts its weekend countdown; otherwise the value returns to -3, which is
		// always shown.
		if (timeAvailable.get() < 0) {
			if (this.weekendOffer == true)
				timeAvailable.set(-1.0f);
			else
				timeAvailable.set(availability_default_enabled);

			if (this.stringIDStore != null)
				AGInformationManager.saveFloat(AGBasicString.concatenate(this.stringIDStore, "availability_time"), timeAvailable.get());
		}
	} 

	public void setTimePurchase() {
		// Hides the offer by storing -1.
		this.enableTimePurchase(availability_default_disabled);
	} 

	/**
	 * Positive values are seconds of countdown that update consumes. The value is saved at once so
	 * it survives restarts.
	 */
	public void enableTimePurchase(float timeAvailable) {
		this.timeAvailable.set(timeAvailable);

		if (this.stringIDStore != null)
			AGInformationManager.saveFloat(AGBasicString.concatenate(this.stringIDStore, "availability_time"), timeAvailable);
	}

	public boolean isAvailable() {
		// Example: -3 is below -2 and so is available, while -1 fails every test unless the entry
		// is a weekend offer and it is a weekend.
		return ((weekendOffer == true && AGTime.isWeekend() == true) || (timeAvailable.get() < availability_default_enabled + 1) || (timeAvailable.get() > 0));
	} 



/**************************************************************
	STATIC
***************************************************************/

	public static void updatePurchases(double aLapse) {
		// Slots equal to the Null constant are skipped; the same guard is used in the two loops
		// below.
		for (int i = 0; i < ObjectStore.limit; i++)
			if (ObjectStore.getByNum(i).value != ObjectStore.Constants.Null.value)
				ObjectStore.getByNum(i).update(aLapse);
	}

	public static void onResumePurchases(double aLapse) {
		for (int i = 0; i < ObjectStore.limit; i++)
			if (ObjectStore.getByNum(i).value != ObjectStore.Constants.Null.value)
				ObjectStore.getByNum(i).onResume(aLapse);
	}

	public static void onPausePurchases() {
		for (int i = 0; i < ObjectStore.limit; i++)
			if (ObjectStore.getByNum(i).value != ObjectStore.Constants.Null.value)
				ObjectStore.getByNum(i).onPause();
	}
}
