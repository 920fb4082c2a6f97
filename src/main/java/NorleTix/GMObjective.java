/*
 * Runs the game's own actions for buttons and other elements. Each Constants entry has one shared
 * GMObjective, and activityObjective switches on that instance's value, reading its numbers and
 * extras from the act: value and value2, the string, bool and float fields, and a chained act.
 * Purchases go through pay, which either takes the currency or opens the menu for getting more.
 * Many cases work on state shared with the views: MainMenu.ref, TechnologiesMenu.ref,
 * EnumUpgradable.selected and values saved in AGInformationManager. These views must be live when
 * their actions run.
 */
package NorleTix;

import RalnoLix.AG;
import TorlaNix.AGElement;
import TorlaNix.AGDynamicElement;
import GarraRel.AGTemplateFunctions;
import AGMath.AGMath;
import ZaltaZa.AGInformationManager;
import AlveVan.AlveVan_2;
import SoldeLin.AGCompletionHandler;
import BraraTec.AGCurrency;
import VelmeVo.AGObjective;
import VelmeVo.PelraNoStoreType;
import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActCompletionHandler;
import JalraDex.AGActMenuManagerBasic;
import QuataLin.AGMenu;
import QualeLin.AGBasicString;
import GameElements.Block;
import GameElements.LateralButton;
import GameElements.UpgradeEnumButton;
import Menus.MainMenu;
import Menus.TechnologiesMenu;
import EltaTia.ObjectStore;

/** The game's objectives, numbered after AGObjective's so game and engine values never overlap. */
public class GMObjective extends AGObjective
{
    public enum Constants {
        UpgradeAttribute, SelectBooster, AddTimeToTemporalBooster, GiveVisualRewardForStarsMenu, StarsFactoryCollectNoCloseNoRecreate,
        GetRewardWithGems, ConvertBlockToNormal, GiveCardByID, LevelUpUser, FinishDesafio, StartDesafio, BotonDesafio,
        DeleteLateralButtonDinamically, CreateLateralButton, UpdateBotoneraLateral, FillBarraMejorasWithUpgrades,
        FillBarraMejorasWithCannons, FillBarraMejorasWithCards, FillBarraMejorasWithPrestige, FillBarraMejorasWithStore,
        SelectEnhancer, EnableProp, ActiveProp, BuyProp, UpgradeAvailablePrestige, UpgradeSelectedPrestige,
        ChangeLevelMultiplierCannons, BuyCard, BuyRareCard, ChangeSkin, RemoveAllVisibleBlocks, SpinRoulette, EnableBonification,
        LIMIT;
        /**
         * The offset keeps game values above the engine's. For example, the first constant,
         * UpgradeAttribute, gets exactly AGObjective.limit, and LIMIT gets limit plus the number
         * of real constants.
         */
        public int value = ordinal() + AGObjective.limit;
    }

    /**
     * The length equals the count of constants without LIMIT, so constant c sits at index
     * c.ordinal().
     */
    public static GMObjective[] gameObjectives = new GMObjective[Constants.LIMIT.value - AGObjective.limit];
    static {
        for (Constants c : Constants.values()) {
            // LIMIT only marks the end and gets no instance. Every other constant gets exactly
            // one, built with its offset value.
            if (c != Constants.LIMIT) gameObjectives[c.value - AGObjective.limit] = new GMObjective(c.value);
        }
    }

    /** Cannon upgrade step sizes the multiplier button cycles through. */
    static final int[] cannonMultipliers = {1, 10, 100};

    public GMObjective(int value)
    {
        super(value, false, true);
    }

    public static GMObjective get(Constants c)
    {
        // Subtracting the offset gives the ordinal back. Passing LIMIT would index one past the
        // end of the array.
        return gameObjectives[c.value - AGObjective.limit];
    }

    /** The upgradable of a kind (as UpgradeEnumButton.esCannon: 0 booster, 1 cannon, 2 prestige, 3 stars, 4 card). */
    static EnumUpgradable upgradable(int kind, int value)
    {
        switch (kind) {
            case 1: return AutoCannon.getByNum(value);
            case 2: return Prestige.getByNum(value);
            case 3: return Stars.getByNum(value);
            case 4: return Cards.getByNum(value);
            // Any kind other than 1 to 4, including 0, is read as a booster.
            default: return BoosterType.getByNum(value);
        }
    }

    /** Runs a one-off act on the element and frees it. */
    static void run(AGActBasic act, AGElement e)
    {
        // The act is deleted right after use, so it must not be kept or queued anywhere else.
        act.applyModifier(e);
        AGTemplateFunctions.Delete(act);
    }

    /** Closes the menu on top, the one holding the button that ran the act. */
    static void closeTopMenu()
    {
        int n = AG.EM().AM().buttonsMenuSuperior.size();
        // Does nothing when no superior menu is open. Otherwise it only sets the flag, so the menu
        // goes away on a later pass.
        if (n > 0) AG.EM().AM().buttonsMenuSuperior.get(n - 1).eliminat = true;
    }

    /** Pays price from currency, or opens the menu to get more of it; true when paid. */
    static boolean pay(long price, AGCurrency currency, AGElement e, String historyID, String subject)
    {
        // A balance equal to the price is enough to pay. When payment fails, nothing is deducted
        // and the caller must not grant the item.
        if (currency.value.get() < price) {
            run(AGActBasic.openMenuForNeededCurrency(currency.currencyType, price, historyID), e);
            return false;
        }
        currency.addCurrency(-price, true, false, true, historyID, subject);
        return true;
    }

    static void giveStarsVisual(long amount, AGElement e)
    {
        // Stars go out in the primary currency, with the visual reward starting at a tenth of the
        // canvas width.
        run(AGActBasic.giveCurrencyNormalOrVisual(amount, PelraNoStoreType.PrimaryCurrency, true, 0.5f, 1.0f, AG.EM().SCM().canvasWidth() * 0.1f, "Stars Menu", "Reward"), e);
    }

    @Override
    public void activityObjective(AGActBasic act, AGElement e)
    {
        if (act.log) logAct(act, e);
        // The act's values are cast to int here. Cases that need the full long, such as the star
        // amount in GetRewardWithGems, read act.value2() again.
        int v = (int)act.value(), v2 = (int)act.value2();
        MainMenu mm = MainMenu.ref;
        // Maps this instance's value back to its constant, the reverse of the offset applied in
        // Constants.
        switch (Constants.values()[value - AGObjective.limit]) {
            case UpgradeAttribute: upgradeAttribute(act, e, v, v2); break;
            case SelectBooster:
                // The argument order is swapped: v2 is the kind and v is the number within that
                // kind.
                EnumUpgradable.selected = upgradable(v2, v);
                EnumUpgradable.selectedEsCannon = v2;
                break;
            case AddTimeToTemporalBooster: BoosterType.getByNum(v).addTimeToTemporalBooster(); break;
            case GiveVisualRewardForStarsMenu: giveStarsVisual((long)act.floatForUse, e); break;
            case StarsFactoryCollectNoCloseNoRecreate: BoosterType.starsCollected(false, false); break;
            case GetRewardWithGems:
                // v gems buy v2 stars; the extra act runs after and the menu holding the button closes.
                if (pay(v, AG.EM().MMC().secondary, e, act.stringForUse.get(), act.stringForUse2.get())) {
                    // The stars are granted only after the gems are paid, and the menu closes only
                    // on success, so a failed payment leaves the offer open.
                    giveStarsVisual((long)act.value2(), e);
                    if (act.actForUse != null) run(act.getActForUse(), e);
                    closeTopMenu();
                }
                break;
            case ConvertBlockToNormal: ((Block)e).removeSpecialBlock(); break;
            case GiveCardByID: Cards.giveCardByID(v, true, true); break;
            case LevelUpUser: mm.levelUpUser(); break;
            case FinishDesafio: mm.finalizaDesafio(); break;
            case StartDesafio: mm.iniciaDesafio(); break;
            case BotonDesafio: {
                GMMenu.Constants menu;
                // Four outcomes: the challenge is ended, running, ready to start, or not available
                // yet.
                if (mm.isChallengeEnabled()) menu = mm.isChallengeEnded() ? GMMenu.Constants.DesafioEndResultados : GMMenu.Constants.DesafioIniciado;
                else menu = mm.nextChallengeAvailable() ? GMMenu.Constants.DesafioPreviousStart : GMMenu.Constants.DesafioNoActivable;
                AG.EM().MM().addMenu(GMMenu.get(menu), true);
                break;
            }
            case DeleteLateralButtonDinamically: ((LateralButton)e).deleteButtonDinamically(false); break;
            case CreateLateralButton: {
                LateralButton lb = (LateralButton)e;
                lb.propiedad.createLateralButton(lb.autoClose, -1);
                break;
            }
            case UpdateBotoneraLateral: mm.updateBotoneraLateral(act.boolForUse); break;
            case FillBarraMejorasWithUpgrades: mm.showBarraMejoras(true, false, false, false, false); break;
            case FillBarraMejorasWithCannons: mm.showBarraMejoras(false, true, false, false, false); break;
            case FillBarraMejorasWithPrestige: mm.showBarraMejoras(false, false, true, false, false); break;
            case FillBarraMejorasWithStore: mm.showBarraMejoras(false, false, false, true, false); break;
            case FillBarraMejorasWithCards: mm.showBarraMejoras(false, false, false, false, true); break;
            // TechnologiesMenu.ref is set in that view's initialize and cleared on release, so
            // this act works only while the technologies view is open.
            case SelectEnhancer: TechnologiesMenu.ref.selectEnhancer(Enhancers.getByNum(v)); break;
            case EnableProp: Props.getByNum(v).enableProp(); break;
            case ActiveProp: {
                // Once used from its menu, the prop activates straight from its button (Props.enableProp).
                Props prop = Props.getByNum(v);
                // The saved key is the prop's key followed by "first_attempt".
                AGInformationManager.saveBoolean(AGBasicString.concatenate(prop.key.get(), "first_attempt"), true);
                prop.activePropEffect();
                break;
            }
            case BuyProp: Props.getByNum(v).buyProp(); break;
            case UpgradeAvailablePrestige:
                if (Prestige.canUpgradePrestigeToNextLevel()) AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.RestartGameByPrestige), true);
                break;
            case UpgradeSelectedPrestige: Prestige.upgradePrestigeLevel(); break;
            case ChangeLevelMultiplierCannons: {
                // The next step follows the current one, and any value not found among the first
                // two steps falls back to 1. For example, 1 goes to 10, 10 goes to 100, and 100
                // wraps to 1.
                int next = cannonMultipliers[0];
                for (int i = 0; i < cannonMultipliers.length - 1; i++)
                    if (cannonMultipliers[i] == mm.valueUpgradeCannons.get()) next = cannonMultipliers[i + 1];
                mm.valueUpgradeCannons.set(next);
                // Saved so the chosen step survives a restart. Cannon prices are then refreshed
                // for the new step size.
                AGInformationManager.saveInt("valueUpgradeCannonsKey", next);
                AutoCannon.updateCannonPrices();
                break;
            }
            case BuyCard:
                if (!Cards.availableCardsForPurchaseNormalAndRare()) break;
                // The flag is saved before the card is given, so the free card is granted only
                // once.
                if (!AGInformationManager.getBoolean("TutorialCartasConRegalo2_2", false)) {
                    // The tutorial's gift: the first card is free (the button reads "1 x"), then it shows the price.
                    AGInformationManager.saveBoolean("TutorialCartasConRegalo2_2", true);
                    Cards.giveCard(true, true);
                    mm.createBuyCardsButton();
                } else if (pay(Cards.getCardPrice(), AG.EM().MMC().secondary, e, "Cards Menu", "buy_card"))
                    Cards.giveCard(true, true);
                break;
            case BuyRareCard:
                if (Cards.availableCardsForPurchaseRareAndEpic() && pay(Cards.getRareCardPrice(), AG.EM().MMC().secondary, e, "Cards Menu", "buy_rare_card"))
                    Cards.giveRareCard(true, true);
                break;
            case ChangeSkin: Skins.selectSkin(v); break;
            case RemoveAllVisibleBlocks: mm.explodeVisibleBlocks(); break;
            case SpinRoulette: spinRoulette((AGDynamicElement)e); break;
            case EnableBonification:
                // A pick counts while a perk may be enabled; it uses up the offers, so the menu closes.
                if (Bonifications.canEnableNewBonification()) {
                    Bonifications.getByNum(v).enableBonification();
                    closeTopMenu();
                }
                break;
            default: break;
        }
    }

    /**
     * Upgrade button of an upgradable (v value, kind as esCannon) or of a card slot (act.elemForRef).
     * Boosters and cannons are paid in their currency, stars are bought in the store (each once: they
     * end at their max level), prestige asks for the restart, cards go into / out of the active slots
     * and a purchasable empty slot is bought.
     */
    void upgradeAttribute(AGActBasic act, AGElement e, int v, int kind)
    {
        UpgradeEnumButton button = act.elemForRef instanceof UpgradeEnumButton ? (UpgradeEnumButton)act.elemForRef : null;
        if (kind == 4) {
            MainMenu mm = MainMenu.ref;
            if (button != null && button.propiedad == null) {
                // The slot is bought only when the button offers a purchase and the gems are paid.
                // Either way, the empty-slot button ends the action here.
                if (button.purchaseHueco && pay(Cards.getPriceToUnlockNewSlot(), AG.EM().MMC().secondary, e, "Cards Menu", "card_slot")) {
                    Cards.totalActiveCards++;
                    AGInformationManager.saveInt("totalActiveCards", Cards.totalActiveCards);
                    button.changeCardButton(null, 4, true, false);
                    // The bounds check keeps the next button from going past the displayed slots.
                    // When it exists, the next slot is re-set with its last flag true.
                    if (Cards.totalActiveCards < mm.activeCards.elements.size())
                        ((UpgradeEnumButton)mm.activeCards.elements.get(Cards.totalActiveCards)).changeCardButton(null, 4, false, true);
                }
                return;
            }
            Cards card = Cards.getByNum(v);
            UpgradeEnumButton slot = mm.activeCardReference(card.value);
            // An active card with a slot is removed from it. An inactive card the player owns
            // (level above 0) goes into the first free slot. With no free slot, the method returns
            // before the button refresh.
            if (card.active && slot != null) {
                card.enableDisableCard(false);
                slot.changeCardButton(null, 4, true, false);
            } else if (!card.active && card.levelUpgrade.get() > 0) {
                slot = mm.availableButtonToActive();
                if (slot == null) return;
                card.enableDisableCard(true);
                slot.changeCardButton(card, 4, false, false);
            }
            if (card.refButton != null) card.refButton.initButton();
            return;
        }
        EnumUpgradable p = upgradable(kind, v);
        if (kind == 2) {
            if (p.canUpgradePrestige()) AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.RestartGameByPrestige), true);
            return;
        }
        // A maxed upgradable does nothing, which is how a stars pack ends after one purchase.
        if (p.levelUpgrade.get() >= p.maxLevel) return;
        if (kind == 3) {
            run(AGActBasic.compraInAppPurchase(((Stars)p).purchase, "In Game - Bottom Buttons"), e);
            return;
        }
        // Cannons rise by the multiplier step the player chose (1, 10 or 100). Every other kind
        // rises by one level.
        int levels = kind == 1 ? MainMenu.ref.valueUpgradeCannons.get() : 1;
        // Recomputed with the extra discounts right before priceTotal is read, so any change since
        // the last repricing counts.
        p.calculateCurrentPrice(true);
        // The currency comes from the upgradable's paymentType. The analytics subject is
        // "upgrade_" plus its key, and the upgrade passes automatic false, so it is logged.
        if (pay(p.priceTotal.get(), AG.EM().MMC().currency(p.paymentType), e, "In Game - Bottom Buttons", AGBasicString.concatenate("upgrade_", p.key.get())))
            p.upgradeAttribute(levels, false);
    }

    /**
     * Uses one of the wheel's spins: it turns a few rounds and stops on a random slot (slot i is on top at
     * 60*i degrees), then shows that slot's prize (CleanPrize: a tap pays it and shows the roulette again).
     */
    void spinRoulette(AGDynamicElement wheel)
    {
        // A missing value counts as 6 available spins, so the first spin saves 5.
        AGInformationManager.saveInt("RouleteSpinsAvailable", AGInformationManager.getInt("RouleteSpinsAvailable", 6) - 1);
        AlveVan_2.get(AlveVan_2.Constants.RuletaGiros).addValue(1L);
        // The slot is picked from 0 to 5, one for each of the wheel's six 60-degree sectors.
        final int slot = AGMath.random(0, 5);
        long ref = MainMenu.ref.currentPriceForRegaloFlotaPantallaSame();
        // Even slots pay multiples of the current reference price in the primary currency. Odd
        // slots pay a fixed 3, 5 or 8 in the secondary currency.
        final long[] prizes = {AGMath.roundl(ref * 1f), 3, AGMath.roundl(ref * 1.75f), 5, AGMath.roundl(ref * 2.5f), 8};
        final AGCurrency currency = slot % 2 == 0 ? AG.EM().MMC().primary : AG.EM().MMC().secondary;
        float angle = wheel.getRotationAngle();
        // The target goes back to the last whole turn, adds five full turns, then the slot's
        // angle. The double modulo keeps the remainder positive. For example, at angle 100 with
        // slot 2 the target is 100 - 100 + 1800 + 120 = 1920, and at angle -30 the remainder is
        // 330, giving 1560.
        float target = angle - (((angle % 360) + 360) % 360) + 360 * 5 + 60 * slot;
        // The objectives run in order: set the update speed, rotate to the target, wait half a
        // second, then show the prize.
        wheel.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed), false, 450, 0));
        wheel.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation), true, target, 0));
        wheel.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait), true, 0, 0.5f));
        // The handler captures the final slot, prizes and currency, so the prize shown matches the
        // slot the wheel stops on.
        wheel.addObjective(new AGActCompletionHandler(new AGCompletionHandler() {
            @Override
            public void handleActivity() {
                AG.EM().MMC().selected = currency;
                // The copied menu carries the prize amount in useValue. The currency selected just
                // before tells the menu what is paid.
                AGMenu prize = GMMenu.get(GMMenu.Constants.CleanPrize).copy();
                prize.useValue = prizes[slot];
                AG.EM().MM().addMenu(prize, true);
                MainMenu.ref.checkAvisoRuleta();
            }
        }));
    }

    @Override
    public boolean isFinished(AGActBasic act, AGElement e)
    {
        // Every act ends after its single activityObjective call.
        return true;
    }
}
