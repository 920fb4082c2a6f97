package NorleTix;

import MidaVel.AGNumber;

import RenlaLio.AGIcon;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGEnumBaseWithKey;
import VelmeVo.PelraNoStoreType;

import PrileRel.AGAnalytics;

import ZaltaZa.AGInformationManager;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;

import GameElements.UpgradeEnumButton;

import android.os.Bundle;

/**
 * Something the player upgrades by levels (boosters, auto cannons, prestiges, star multipliers,
 * cards). The level is saved under key, the badges under key + "_insignias". The price of the
 * level L step is initialPriceMultiplier * (priceBase + generalCap * L).
 */
public class EnumUpgradable extends AGEnumBaseWithKey {

	/** The upgradable shown in the info menus, and its kind: 0 booster, 1 auto cannon, 2 prestige, 3 stars, 4 card. */
	public static EnumUpgradable selected = null;
	public static int selectedEsCannon = 0;

	public AGNumber<Integer> levelUpgrade;
	public int basicLevel, maxLevel;
	public long priceBase, generalCap;
	public long initialPriceMultiplier = 1;
	public AGNumber<Long> priceTotal;

	public AG2DRectTexture texture, textureSuperior;
	public float textureSuperiorSize = 1.0f;
	public AGBasicString nameKey, completeNameKey, descriptionKey;

	public boolean availableForUpgrade, isTemporal, canUpgradeFast;
	public int prestigeLevelToUnlock;
	public PelraNoStoreType paymentType;
	public CardType.Constants cardType = CardType.Constants.Common;
	public CannonEvolutions cannonEvolution = null;
	public int insignias, insigniasRegaladasAhora;

	public UpgradeEnumButton refButton = null;
	public AGElement refButtonLateral = null;
	/** Lateral button side, whether it slides in and out, and the wait before it is offered again. */
	public boolean izquierda = true, slide = true;
	public float timeToRecreateLateralButton = 0;

	/**
	 * hasLateralButton (shown in an upgrade bar), tipoDeMejora (short name key), nameKey (complete
	 * name key); unlockStage is the prestige level that unlocks it; unlockedByPrestige marks the
	 * long upgrade lines that repeat while the button is held.
	 */
	public EnumUpgradable(int value, String key, AG2DRectTexture texture, boolean hasLateralButton, int basicLevel, int maxLevel, String tipoDeMejora, long basePrice, long generalCap, String nameKey, String descriptionKey, boolean isTemporal, int orderInCannonOverlap, int unlockStage, boolean unlockedByPrestige, PelraNoStoreType purchaseType)
	{
		super(value, key);
		this.texture = texture;
		this.availableForUpgrade = hasLateralButton;
		this.basicLevel = basicLevel;
		this.maxLevel = maxLevel;
		this.nameKey = new AGBasicString(tipoDeMejora);
		this.priceBase = basePrice;
		this.generalCap = generalCap;
		this.completeNameKey = new AGBasicString(nameKey);
		this.descriptionKey = new AGBasicString(descriptionKey);
		this.isTemporal = isTemporal;
		this.prestigeLevelToUnlock = unlockStage;
		this.canUpgradeFast = unlockedByPrestige;
		this.paymentType = purchaseType;

		levelUpgrade = new AGNumber<Integer>(AGInformationManager.getInt(key, basicLevel));
		insignias = AGInformationManager.getInt(AGBasicString.concatenate(key, "_insignias"), 0);
		insigniasRegaladasAhora = 0;
		priceTotal = new AGNumber<Long>(priceRangeWithExtraLevel(0));
	}

	@Override
	public void release()
	{
		AGTemplateFunctions.Delete(nameKey);
		AGTemplateFunctions.Delete(completeNameKey);
		AGTemplateFunctions.Delete(descriptionKey);
		refButton = null;
		refButtonLateral = null;
		cannonEvolution = null;
		super.release();
	}

	public int getLevelUpgrade()
	{
		return levelUpgrade.get();
	}

	/** Price of the step from level (current + i) to the next one. */
	public long priceRangeWithExtraLevel(int i)
	{
		return initialPriceMultiplier * (priceBase + generalCap * (levelUpgrade.get() + i));
	}

	/**
	 * Price of the next level. Stars-paid upgrades get the discounts of the Discount booster,
	 * discount cards, enhancer, bonification and VIP level (floored at 10%, at least 1).
	 */
	public void calculateCurrentPrice(boolean includeExtraDiscounts)
	{
		long price = priceRangeWithExtraLevel(0);
		if (includeExtraDiscounts && paymentType == PelraNoStoreType.PrimaryCurrency)
		{
			float totalDiscount = 1f - (BoosterType.discountToApply() * 0.01f +
					(Cards.get(Cards.Constants.DiscountCard).getPercentageMultiplier() - 1f) +
					(Cards.get(Cards.Constants.DiscountCard2).getPercentageMultiplier() - 1f) +
					(Cards.get(Cards.Constants.DiscountCard3).getPercentageMultiplier() - 1f) +
					(Cards.get(Cards.Constants.DiscountCard4).getPercentageMultiplier() - 1f) +
					(Cards.get(Cards.Constants.DiscountCard5).getPercentageMultiplier() - 1f) +
					Enhancers.get(Enhancers.Constants.DiscountEnhancer0_5).applyValueCalculatedForGame() +
					Bonifications.get(Bonifications.Constants.Discount5).percentageEnabled() +
					(GMVipUser.get(GMVipUser.Constants.ReduceBoostersPrice).rewardMultiplier() - 1f));
			if (totalDiscount < 0.1f)
				totalDiscount = 0.1f;
			price = AGMath.roundl(price * totalDiscount);
			if (price < 1)
				price = 1;
		}
		priceTotal.set(price);
	}

	/** Changes the level by delta, saves it and reprices. */
	public void modifyLevel(int delta)
	{
		levelUpgrade.set(levelUpgrade.get() + delta);
		AGInformationManager.saveInt(key.get(), levelUpgrade.get());
		calculateCurrentPrice(true);
		updateAfterUpgradeAttribute();
	}

	/** Raises the level by levels; automatic raises (level floors, props) are not logged. */
	public void upgradeAttribute(int levels, boolean automatic)
	{
		modifyLevel(levels);
		if (!automatic)
		{
			Bundle bundle = new Bundle();
			bundle.putString("type", key.get());
			bundle.putInt("level", levelUpgrade.get());
			AGAnalytics.shared().logEvent("upgrade_attribute", bundle);
		}
		if (refButton != null)
			refButton.initButton();
	}

	/** Hook run after every level change. */
	public void updateAfterUpgradeAttribute()
	{
	}

	/** Back to the starting level (a restarted run). */
	public void restart()
	{
		levelUpgrade.set(basicLevel);
		AGInformationManager.saveInt(key.get(), basicLevel);
		calculateCurrentPrice(false);
	}

	public void addInsignias(int n)
	{
		insignias += n;
		insigniasRegaladasAhora += n;
		AGInformationManager.saveInt(AGBasicString.concatenate(key.get(), "_insignias"), insignias);
	}

	public void updateStats(float dt)
	{
		if (timeToRecreateLateralButton > 0)
		{
			timeToRecreateLateralButton -= dt;
			if (timeToRecreateLateralButton < 0)
				timeToRecreateLateralButton = 0;
		}
	}

	public void updateButtonReferences()
	{
		if (refButton != null)
			refButton.initButton();
	}

	/** Icon of the texture with textureSuperior drawn over its centre, scaled to scale. */
	public AGElement composeIcon(float x, float y, float scale)
	{
		AGComposedElement icon = new AGComposedElement(texture, AG2DPoint.AG2DPointMake(x, y), 1.0f);
		if (textureSuperior != null)
			icon.addElement(new AGIcon(textureSuperior, AG2DPoint.AG2DPointMake(x, y), textureSuperiorSize));
		icon.setSizeAndObjective(scale);
		return icon;
	}

	public CardType getCardType()
	{
		return CardType.get(cardType);
	}

	/** Attack power shown on the button; only auto cannons have one. */
	public AGNumber<Double> getBallPowerGeneral()
	{
		return null;
	}

	public float getSecondsToGive()
	{
		return 0;
	}

	public boolean canUpgradePrestige()
	{
		return false;
	}
}
