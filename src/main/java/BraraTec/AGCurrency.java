package BraraTec;

import TormeNex.AGArrayList;

import MidaVel.AGNumber;

import RenlaLio.AGIcon;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.PelraNoStoreType;
import VelmeVo.AGObjective;

import PrileRel.AGAnalytics;

import ZaltaZa.AGInformationManager;

import DalneRex.DalneRex_2;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import JalraDex.AGAct;
import JalraDex.AGActBasic;

import PelraNo.AGObject;

import QualeLin.AGBasicString;

import VeldaNo.PelraNoStore;

import EltaTia.ObjectStore;

import android.os.Bundle;

/**
 * One currency (stars, gems): its balance saved under key, the total earned this run under key +
 * "_earned", the seconds left of its store offer under key + "_timeDoubleOffer", its store products
 * and the amount still to be counted in progressively.
 */
public class AGCurrency extends AGObject {

	public AGBasicString name_singular, name_plural, key;
	public AG2DRectTexture texture;
	public PelraNoStoreType currencyType;
	public boolean isHardCurrency;

	public AGNumber<Long> value, currencyEarned;
	public AGNumber<Float> timeDoubleOffer;
	/** Amount queued by addCurrencyPendingToAdd, counted into value by update. */
	public long pendingToAdd;

	public AGArrayList<PelraNoStore> products;
	public PelraNoStore offerProduct;
	public int cantidadRegaloBienvenida;

	/** Where flying reward icons of this currency land, and their size there. */
	public AG2DPoint refObjective;
	public float size_dynamicAdd = 1.0f;

	public AGCurrency(AGBasicString prefixSingular, AGBasicString prefixPlural, AGBasicString nameSingular, AGBasicString namePlural, AGBasicString key, int defaultAmount, AG2DRectTexture texture, int offerProduct, PelraNoStoreType currencyType, String saveOnlineField, boolean isHardCurrency) {
		super();
		this.name_singular = nameSingular;
		this.name_plural = namePlural;
		this.key = key;
		this.texture = texture;
		this.currencyType = currencyType;
		this.isHardCurrency = isHardCurrency;

		value = new AGNumber<Long>(AGInformationManager.getLong(key.get(), defaultAmount));
		currencyEarned = new AGNumber<Long>(AGInformationManager.getLong(AGBasicString.concatenate(key.get(), "_earned"), 0L));
		timeDoubleOffer = new AGNumber<Float>(AGInformationManager.getFloat(AGBasicString.concatenate(key.get(), "_timeDoubleOffer"), 0.0f));
		pendingToAdd = 0;

		products = new AGArrayList<PelraNoStore>();
		// The products are the shared store entries; releasing the list must not release them.
		products.justPointers = true;
		this.offerProduct = ObjectStore.getByNum(offerProduct);
		cantidadRegaloBienvenida = 0;
		refObjective = null;
	}

	@Override
	public void release() {
		AGTemplateFunctions.Delete(products);
		AGTemplateFunctions.Delete(name_singular);
		AGTemplateFunctions.Delete(name_plural);
		AGTemplateFunctions.Delete(key);
		offerProduct = null;
		refObjective = null;
		super.release();
	}

	/** Localised name that agrees with the amount: singular for 1, plural otherwise. */
	public String name(long amount) {
		return DalneRex_2.shared().get(amount == 1 ? name_singular.get() : name_plural.get());
	}

	public void addProduct(PelraNoStore product) {
		products.add(product);
	}

	/** Appends every store entry sold for this currency, after any product added before. */
	public void initProductsList() {
		for (int i = 0; i < ObjectStore.limit; i++) {
			ObjectStore o = ObjectStore.getByNum(i);
			if (o.type == currencyType)
				products.add(o);
		}
	}

	public int productsSize() {
		return products.size();
	}

	public void addCurrency(long amount, boolean save, boolean countAsEarned, boolean saveInHistory, String historyStringID, String subject) {
		value.set(value.get() + amount);
		if (countAsEarned && amount > 0)
			currencyEarned.set(currencyEarned.get() + amount);
		if (save)
			saveCurrency(true, countAsEarned);
		if (saveInHistory)
			logHistory(amount, historyStringID, subject);
	}

	/**
	 * clearPending drops the amount still queued (a restarted run starts from exactly amount);
	 * resetEarned also zeroes the total earned.
	 */
	public void setCurrency(long amount, boolean save, boolean clearPending, boolean resetEarned, boolean saveInHistory) {
		value.set(amount);
		if (clearPending)
			pendingToAdd = 0;
		if (resetEarned)
			currencyEarned.set(0L);
		if (save)
			saveCurrency(true, resetEarned);
		if (saveInHistory)
			logHistory(amount, "set_currency", null);
	}

	/** Queues an amount that update counts into the balance over the next frames. */
	public void addCurrencyPendingToAdd(long amount, boolean saveInHistory, String historyStringID, String subject) {
		pendingToAdd += amount;
		if (saveInHistory)
			logHistory(amount, historyStringID, subject);
	}

	/**
	 * Opens the reward menu for this currency; the menu pays the amount (twice with the video
	 * button when duplicateByVideo).
	 */
	public void giveReward(long amount, String message, String historyStringID, String subject, boolean duplicateByVideo) {
		AGMenu menu = AGMenus.get(AGMenus.Constants.Reward).copy();
		menu.selectedCurrency = this;
		menu.useValue = amount;
		menu.useTexture = texture;
		menu.useString.set(message == null ? "" : message);
		menu.useString2.set(historyStringID);
		menu.useString3.set(subject);
		menu.duplicateByVideo = duplicateByVideo;
		AG.EM().MM().addMenu(menu, true);
	}

	/**
	 * Icons of the currency burst around (x0, y0) within spread and fly to (x1, y1), ending at
	 * finalSize; the amount is queued to be counted in meanwhile.
	 */
	public void giveVisualReward(long amount, boolean saveInHistory, float x0, float y0, float x1, float y1, float spread, float finalSize, String historyStringID, String subject) {
		long icons = amount < 10 ? amount : 10;
		for (int i = 0; i < icons; i++) {
			AGIcon icon = new AGIcon(texture, AG2DPoint.AG2DPointMake(x0, y0), finalSize * 1.5f);
			icon.setUpdateSpeed(400.0f);
			icon.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, x0 + AGMath.random(-spread, spread), y0 + AGMath.random(-spread, spread)));
			icon.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), false, finalSize, 0.0f));
			icon.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, x1, y1));
			icon.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
			AG.EM().AM().arrayElementosSuperiores.add(icon);
		}
		addCurrencyPendingToAdd(amount, saveInHistory, historyStringID, subject);
	}

	/** Runs the offer countdown and counts a part of the queued amount into the balance. */
	public void update(double delta) {
		if (timeDoubleOffer.get() > 0.0f) {
			float left = timeDoubleOffer.get() - (float) delta;
			timeDoubleOffer.set(left > 0.0f ? left : 0.0f);
		}
		if (pendingToAdd > 0) {
			// About a fifth of what is queued per 0.04 s, at least 1, so the counter climbs quickly
			// and a long delta (a resume) counts everything at once.
			long step = AGMath.roundl(pendingToAdd * (delta * 5.0 > 1.0 ? 1.0 : delta * 5.0));
			if (step < 1)
				step = 1;
			if (step > pendingToAdd)
				step = pendingToAdd;
			pendingToAdd -= step;
			addCurrency(step, false, true, false, null, null);
		}
	}

	public void saveDoubleOfferInMemory() {
		AGInformationManager.saveFloat(AGBasicString.concatenate(key.get(), "_timeDoubleOffer"), timeDoubleOffer.get());
	}

	/** Saves the balance (with what is still queued) and/or the total earned. */
	public void saveCurrency(boolean saveValue, boolean saveEarned) {
		if (saveValue)
			AGInformationManager.saveLong(key.get(), value.get() + pendingToAdd);
		if (saveEarned)
			AGInformationManager.saveLong(AGBasicString.concatenate(key.get(), "_earned"), currencyEarned.get() + pendingToAdd);
	}

	void logHistory(long amount, String historyStringID, String subject) {
		Bundle bundle = new Bundle();
		bundle.putString("currency", key.get());
		bundle.putLong("amount", amount);
		bundle.putString("context", historyStringID);
		bundle.putString("subject", subject);
		AGAnalytics.shared().logEvent("currency_history", bundle);
	}
}
