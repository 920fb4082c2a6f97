package net.AddiktiveGames.androidengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import BrinoLia.AGScreenManager;
import GameElements.UpgradeEnumButton;
import Menus.MainMenu;
import NorleTix.AutoCannon;
import NorleTix.Bonifications;
import NorleTix.BoosterType;
import NorleTix.Prestige;
import NorleTix.Props;
import NorleTix.Stars;
import com.android.billingclient.api.BillingClient;
import com.playfab.PlayFabClientAPI;
import NorleTix.Cards;
import NorleTix.EnumUpgradable;
import QuataVio.AGViewElement;
import QuataVio.AGViewScrollingElement;
import TormeNex.AGGameArray;
import java.lang.reflect.Field;
import RalnoLix.AG;
import TorlaNix.AGElement;
import TorlaNix.AGComposedElement;
import RenlaLio.AGButton;
import QualeLin.QualeLin_2;
import ZaltaZa.AGInformationManager;

import android.content.SharedPreferences;
import android.view.MotionEvent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The ways to grow (upgrades, cannons, boosters, cards, prestige, perks, props, user level, star shop). */
@RunWith(GameRunner.class)
public class GrowthTest
{
    GameHarness g;
    MainMenu mm;

    /** The game's prefs, emptied: AGInformationManager keeps the prefs of the first Application of this JVM. */
    static SharedPreferences.Editor prefs()
    {
        if (AG.context == null) AG.context = RuntimeEnvironment.getApplication();
        return AGInformationManager.editor.clear();
    }

    void boot()
    {
        prefs().commit();
        start();
    }

    /** The tables keep the last test's levels in this JVM: back to what the emptied prefs hold. */
    static void resetTables()
    {
        if (!AG.initialized) return;
        for (int i = 0; i < Prestige.limit; i++) reset(Prestige.getByNum(i));
        for (int i = 0; i < Stars.limit; i++) reset(Stars.getByNum(i));
        for (int i = 0; i < AutoCannon.limit; i++) reset(AutoCannon.getByNum(i));
        for (int i = 0; i < BoosterType.limit; i++) { reset(BoosterType.getByNum(i)); BoosterType.getByNum(i).acumulatedTime.set(0f); }
        for (int i = 0; i < Cards.limit; i++) { reset(Cards.getByNum(i)); Cards.getByNum(i).active = false; Cards.getByNum(i).currentCardsCount.set(1); }
        for (int i = 0; i < Bonifications.limit; i++) Bonifications.getByNum(i).enabledBonifications = 0;
        for (int i = 0; i < Props.limit; i++) Props.getByNum(i).availableProps.set(0);
    }

    static void reset(EnumUpgradable e)
    {
        e.levelUpgrade.set(e.basicLevel);
    }

    /** Saves (with these prefs) a player at this block level who has seen the tutorials, spun the roulette and seen the technologies. */
    void returningPlayer(SharedPreferences.Editor prefs, long level)
    {
        prefs.putLong("ActualLevelPlaying", level).putInt("TutorialStepActual", 1).putBoolean("MostradoSubmenuCards_2", true)
                .putBoolean("tutorial_bonifications", true).putBoolean("EnmarcadoDesafio", true).putBoolean("Tutorial_upgrade_prestige", true).putBoolean("PrimeraMuestraTecnologias", true).putLong("RuletaGiros_stat", 1).commit();
        start();
    }

    void start()
    {
        resetTables();
        g = new GameHarness().start();
        assertTrue(g.runUntilLoaded(2000));
        mm = MainMenu.ref;
        g.frames(5);
    }

    /** Taps the element at its centre, as a finger would. */
    void tap(AGElement e)
    {
        AGScreenManager scm = AG.EM().SCM();
        float k = scm.screenDensity / scm.screenRatio;
        float x = e.shape.center.x * k, y = (scm.canvasHeight() - e.shape.center.y) * k;
        g.touch(MotionEvent.ACTION_DOWN, x, y);
        g.frame();
        g.touch(MotionEvent.ACTION_UP, x, y);
        g.frames(4);
    }

    /** Back closes the top menu; steps frames until it has slid out (touches go to a showing menu). */
    void closeMenu()
    {
        g.back();
        waitNoMenu();
    }

    void waitNoMenu()
    {
        for (int i = 0; i < 300 && AG.EM().MM().isShowingMenu; i++) g.frame();
        assertFalse(AG.EM().MM().isShowingMenu);
    }

    /** Steps frames until the named menu is on top (menus are queued and built on later frames). */
    void waitMenu(String name)
    {
        for (int i = 0; i < 100 && !name.equals(GameHarness.topMenu()); i++) g.frame();
        assertEquals(name, GameHarness.topMenu());
        g.frames(40); // lets it slide in
    }

    static UpgradeEnumButton card(AGViewScrollingElement bar, EnumUpgradable p)
    {
        for (int i = 0; i < bar.elements.size(); i++)
        {
            AGElement e = bar.elements.get(i);
            if (e instanceof UpgradeEnumButton && ((UpgradeEnumButton) e).propiedad == p) return (UpgradeEnumButton) e;
        }
        return null;
    }

    static void setStars(long n)
    {
        AG.EM().MMC().primary.setCurrency(n, true, true, false, false);
    }

    static long stars()
    {
        return AG.EM().MMC().primary.value.get();
    }

    /** Upgrades: the tutorial's framed Speed card, then the Upgrades tab's Discount; too few stars is refused. */
    @Test
    public void buyUpgrade()
    {
        boot();
        BoosterType speed = BoosterType.get(BoosterType.Constants.FasterLaunch);
        assertSame(speed.refButton, AG.EM().AM().elementoEnmarcado);
        speed.calculateCurrentPrice(true);
        long speedPrice = speed.priceTotal.get();
        assertTrue(stars() < speedPrice);
        tap(speed.refButton);
        assertEquals("NeedCurrency", GameHarness.topMenu());
        int level = speed.getLevelUpgrade();
        assertEquals(6, stars());
        closeMenu();
        assertNull(GameHarness.topMenu());

        setStars(10000);
        tap(speed.refButton);
        assertEquals(level + 1, speed.getLevelUpgrade());
        assertEquals(10000 - speedPrice, stars());
        assertEquals(level + 1, AGInformationManager.getInt("FasterLaunch", 0));
        assertEquals(level + 1, (int) mm.cannon.fasterLaunchAcumulated.get());
        assertTrue(speed.priceTotal.get() > speedPrice);

        tap(mm.buttonUpgrades);
        assertFalse(mm.barraMejorasUpgrades.getIsHidden());
        BoosterType discount = BoosterType.get(BoosterType.Constants.Discount);
        BoosterType mult = BoosterType.get(BoosterType.Constants.StarMultiplier);
        long price = discount.priceTotal.get(), multPrice = mult.priceTotal.get(), left = stars();
        int d = discount.getLevelUpgrade();
        tap(card(mm.barraMejorasUpgrades, discount));
        assertEquals(d + 1, discount.getLevelUpgrade());
        assertEquals(left - price, stars());
        // 2 % more off every stars price
        assertTrue(mult.priceTotal.get() < multPrice);
    }

    /** The first tap a player makes goes to the tutorial's framed Speed card; with 6 stars it is refused. */
    void passTutorial()
    {
        tap(BoosterType.get(BoosterType.Constants.FasterLaunch).refButton);
        waitMenu("NeedCurrency");
        closeMenu();
        assertNull(AG.EM().AM().elementoEnmarcado);
    }

    /** Cannons tab: a Red auto-cannon is built; the "x N" button makes the next purchase 10 levels. */
    @Test
    public void buyAutoCannon() throws Exception
    {
        boot();
        passTutorial();
        tap(mm.buttonCannons);
        assertFalse(mm.barraMejorasCannons.getIsHidden());
        AutoCannon red = AutoCannon.get(AutoCannon.Constants.Red);
        int level = red.getLevelUpgrade();
        setStars(100);
        tap(card(mm.barraMejorasCannons, red));
        assertEquals(level, red.getLevelUpgrade());
        assertEquals(100, stars());
        assertEquals("NeedCurrency", GameHarness.topMenu());
        closeMenu();

        setStars(20000);
        long price = red.priceTotal.get();
        tap(card(mm.barraMejorasCannons, red));
        assertEquals(level + 1, red.getLevelUpgrade());
        assertEquals(20000 - price, stars());
        assertNotNull(red.baseCannon);
        assertEquals(level + 1, AGInformationManager.getInt("RedCannon", 0));

        Field f = AGViewElement.class.getDeclaredField("externalElements");
        f.setAccessible(true);
        tap(((AGGameArray) f.get(mm.barraMejorasCannons)).get(0));
        assertEquals(10, (int) mm.valueUpgradeCannons.get());
        assertEquals(10, AGInformationManager.getInt("valueUpgradeCannonsKey", 1));
        long step = red.priceTotal.get();
        assertTrue(step > 10 * price);
        long left = stars();
        tap(card(mm.barraMejorasCannons, red));
        assertEquals(level + 11, red.getLevelUpgrade());
        assertEquals(left - step, stars());
        assertEquals(level + 11, AGInformationManager.getInt("RedCannon", 0));
    }

    /** Side button (level 5): DoubleIncome's info menu, its video button; the time is saved and counts down. */
    @Test
    public void temporalBooster()
    {
        prefs().putLong("ActualLevelPlaying", 5).commit();
        start();
        passTutorial();
        BoosterType income = BoosterType.get(BoosterType.Constants.DoubleIncome);
        income.acumulatedTime.set(0f);
        long count = AGInformationManager.getLong("DoubleIncome_enabled_counter", 0);
        // Closing its menu without the video gives nothing.
        tap(income.refButtonLateral);
        waitMenu("BoosterInfoVideo");
        closeMenu();
        assertNull(GameHarness.topMenu());
        assertEquals(0f, income.acumulatedTime.get(), 0f);

        tap(income.refButtonLateral);
        waitMenu("BoosterInfoVideo");
        tap(menuButtons().get(0));
        waitNoMenu();
        assertEquals(300f, income.acumulatedTime.get(), 1f);
        assertEquals(300f, AGInformationManager.getFloat("DoubleIncomeTimeOfTemporal", 0), 0f);
        assertEquals(count + 1, AGInformationManager.getLong("DoubleIncome_enabled_counter", 0));
        float t = income.acumulatedTime.get();
        g.frames(30);
        assertTrue(income.acumulatedTime.get() < t);
    }

    static int[] cardLevels()
    {
        int[] l = new int[Cards.limit];
        for (int i = 0; i < Cards.limit; i++) l[i] = Cards.getByNum(i).getLevelUpgrade() * 100 + Cards.getByNum(i).currentCardsCount.get();
        return l;
    }

    static Cards changedCard(int[] before)
    {
        int[] now = cardLevels();
        for (int i = 0; i < now.length; i++) if (now[i] != before[i]) return Cards.getByNum(i);
        return null;
    }

    static void setGems(long n)
    {
        AG.EM().MMC().secondary.setCurrency(n, true, true, false, false);
    }

    static long gems()
    {
        return AG.EM().MMC().secondary.value.get();
    }

    /** Cards tab: the tutorial's gift card, a card bought for 20 gems, the gift put into a slot; too few gems refused. */
    @Test
    public void cards()
    {
        prefs().putBoolean("MostradoSubmenuCards_2", true).commit();
        start();
        passTutorial();
        tap(mm.buttonCards);
        g.frames(40);
        assertFalse(mm.barraMejorasCards.getIsHidden());
        setGems(40);
        int[] before = cardLevels();
        tap(mm.buyCardButton);
        Cards gift = changedCard(before);
        assertNotNull(gift);
        assertEquals(40, gems());
        assertEquals((int) gift.currentCardsCount.get(), AGInformationManager.getInt(gift.key.get() + "_CardsCount", 0));
        waitMenu("BoosterInfoCards");
        closeMenu();
        // The tutorial frames the gift: tapping it puts it into a slot, where it pays its effect.
        assertSame(gift.refButton, AG.EM().AM().elementoEnmarcado);
        tap(gift.refButton);
        assertTrue(gift.active);
        assertTrue(AGInformationManager.getBoolean(gift.key.get() + "_CardsActive", false));
        assertSame(gift.refButton.propiedad, mm.activeCardReference(gift.value).propiedad);
        assertTrue(gift.getPercentageMultiplier() > 1f);

        before = cardLevels();
        tap(mm.buyCardButton);
        assertNotNull(changedCard(before));
        assertEquals(20, gems());
        waitMenu("BoosterInfoCards");
        closeMenu();

        setGems(10);
        before = cardLevels();
        tap(mm.buyCardButton);
        waitMenu("NeedCurrency");
        assertNull(changedCard(before));
        assertEquals(10, gems());
    }

    /** Shop tab: Stars x2 goes to the billing stand-in; unpaid or unvalidated grants nothing, validated grants it once. */
    @Test
    public void starMultiplierShop()
    {
        boot();
        Stars x2 = Stars.get(Stars.Constants.Stars2);
        passTutorial();
        tap(mm.buttonShop);
        assertFalse(mm.barraMejorasShop.getIsHidden());
        tap(card(mm.barraMejorasShop, x2));
        waitMenu("FailedPurchaseItem");
        assertEquals(0, x2.getLevelUpgrade());

        BillingClient.testPaid = true;
        try
        {
            start();
            tap(mm.buttonShop);
            tap(card(mm.barraMejorasShop, x2));
            // Paid: the flow completes and goes to the game server's receipt check (PlayFab), which can't be
            // reached here and refuses, so the multiplier is still not granted.
            assertNotNull(AG.EM().ST().getObject(EltaTia.ObjectStore.get(x2.purchase).stringIDStore));
            waitMenu("FailedPurchaseItem");
            assertEquals(0, x2.getLevelUpgrade());
            settle();

            // Validated: granted once; owned (a one-off at its max level), another tap buys nothing.
            PlayFabClientAPI.testValidPurchase = true;
            g.frames(200);
            tap(card(mm.barraMejorasShop, x2));
            waitMenu("Reward_Purchase");
            tap(menuButtons().get(0));
            assertEquals(1, x2.getLevelUpgrade());
            settle();
            if (mm.barraMejorasShop.getIsHidden()) tap(mm.buttonShop);
            g.frames(200);
            tap(card(mm.barraMejorasShop, x2));
            g.frames(60);
            assertFalse(AG.EM().MM().menuShowingOrToCreate());
            assertEquals(1, x2.getLevelUpgrade());
            assertEquals(1, AGInformationManager.getInt("Stars2", 0));
        }
        finally
        {
            BillingClient.testPaid = false;
            PlayFabClientAPI.testValidPurchase = false;
        }
    }

    /** The buttons of the top menu, in order. */
    static java.util.List<AGElement> menuButtons()
    {
        java.util.List<AGElement> out = new java.util.ArrayList<>();
        AGGameArray top = AG.EM().AM().buttonsMenuSuperior;
        collect(top.get(top.size() - 1), out);
        return out;
    }

    static void collect(AGElement e, java.util.List<AGElement> out)
    {
        if (e == null) return;
        if (e instanceof AGButton && !(e instanceof QualeLin_2)) out.add(e);
        if (e instanceof AGComposedElement && ((AGComposedElement) e).elements != null)
            for (int i = 0; i < ((AGComposedElement) e).elements.size(); i++) collect(((AGComposedElement) e).elements.get(i), out);
    }

    /** Closes with Back every menu the start opens (gift card, daily reward, ...) until none comes for a second. */
    void settle()
    {
        for (int i = 0; i < 20; i++)
        {
            for (int f = 0; f < 60 && GameHarness.topMenu() == null; f++) g.frame();
            if (GameHarness.topMenu() == null) return;
            g.frames(40);
            String m = GameHarness.topMenu();
            g.back();
            g.frames(40);
            if (m.equals(GameHarness.topMenu())) { tap(menuButtons().get(0)); g.frames(40); }
        }
    }

    /** Level +: broken blocks fill the top bar; when full the framed button opens LevelUp, whose close pays and saves. */
    @Test
    public void levelUpUser()
    {
        prefs().putInt("currentBlocksLevelUserTop", 30).commit();
        start();
        passTutorial();
        // Bar not full: the button is hidden and a tap there opens nothing.
        tap(mm.levelUpButton);
        g.frames(5);
        assertFalse(AG.EM().MM().menuShowingOrToCreate());
        for (int i = 0; i < 3000 && mm.levelUpButton.getIsHidden(); i++) g.frame();
        assertFalse(mm.levelUpButton.getIsHidden());
        assertSame(mm.levelUpButton, AG.EM().AM().elementoEnmarcado);
        long price = mm.currentPriceForLevelUserTop(), before = stars();
        tap(mm.levelUpButton);
        waitMenu("LevelUp");
        closeMenu();
        assertEquals(2, mm.levelUserTop);
        assertEquals(2, AGInformationManager.getInt("levelUserTop", 0));
        // The stars fly to the counter before they count.
        for (int i = 0; i < 300 && stars() < before + price; i++) g.frame();
        assertTrue(stars() >= before + price);
        assertTrue(mm.levelUpButton.getIsHidden());
    }

    /** Prestige tab at block level 45: Cancel keeps the run; Ok restarts at level 1 with the higher multiplier and star value, records saved. */
    @Test
    public void prestige()
    {
        returningPlayer(prefs().putInt("levelUserTop", 2), 45);
        settle();
        float multiplier = Prestige.extraMultipierByPrestigeLevel();
        tap(mm.buttonPrestige);
        assertFalse(mm.submenuPrestige.getIsHidden());
        tap(mm.prestigeButton);
        waitMenu("RestartGameByPrestige");
        tap(menuButtons().get(1)); // Cancel
        waitNoMenu();
        assertEquals(45, (long) mm.nivelActual.get());
        assertEquals(0, Prestige.prestigeLevel());

        tap(mm.prestigeButton);
        waitMenu("RestartGameByPrestige");
        tap(menuButtons().get(0)); // Ok
        for (int i = 0; i < 100 && MainMenu.ref == mm; i++) g.frame();
        assertEquals(1, AGInformationManager.getLong("ActualLevelPlaying", 0));
        assertEquals(1, (long) MainMenu.ref.nivelActual.get());
        assertEquals(45, AGInformationManager.getInt("MaxBlockLevelReached", 0));
        assertEquals(16, AGInformationManager.getInt("XtraStarsByPrestige", 0));
        // A star block pays by the level reached, 45 lying between 40 (33) and 60 (75): 33 + 42 / 20 * 5, rounded, plus those 16.
        assertEquals(44 + 16, MainMenu.ref.starsValueCalculated);
        assertEquals(2, Prestige.prestigeLevel());
        assertTrue(Prestige.extraMultipierByPrestigeLevel() > multiplier);
        assertEquals(6, stars());
    }

    /** Perks at block level 20: the "+" shows its dot, the menu offers three, the one tapped is saved and applies. */
    @Test
    public void perks()
    {
        returningPlayer(prefs().putInt("levelUserTop", 2), 20);
        settle();
        assertFalse(mm.avisoBotonBonificaciones.getIsHidden());
        tap(mm.botonBonificaciones);
        waitMenu("BonificationsMenu");
        java.util.List<AGElement> offers = menuButtons();
        tap(offers.get(0));
        // The one perk earned is used up: a second pick in the menu enables nothing.
        tap(offers.get(1));
        Bonifications perk = null;
        for (int i = 0; i < Bonifications.limit; i++) if (Bonifications.getByNum(i).enabledBonifications > 0) { assertNull(perk); perk = Bonifications.getByNum(i); }
        assertNotNull(perk);
        assertEquals(1, AGInformationManager.getInt(perk.key.get() + "_enabled_cantity", 0));
        assertTrue(perk.percentageEnabled() > 0);
        // One perk per 20 levels: the next waits for level 40.
        assertFalse(Bonifications.canEnableNewBonification());
        assertTrue(mm.avisoBotonBonificaciones.getIsHidden());
    }

    /** Gatling gun at block level 75 with two owned: its button, Activate; it runs for 120 s. A tap while it runs does nothing. */
    @Test
    public void props()
    {
        returningPlayer(prefs().putInt("levelUserTop", 2).putInt("gatlinggun_propavailable_props", 2), 75);
        settle();
        Props gun = Props.get(Props.Constants.GatlingGun_Prop);
        assertFalse(gun.buttonRef.getIsHidden());
        tap(gun.buttonRef);
        waitMenu("PropMenu");
        tap(menuButtons().get(0));
        waitNoMenu();
        assertTrue(gun.isEnabled());
        assertEquals(1, AGInformationManager.getInt("gatlinggun_propavailable_props", -1));
        AutoCannon gatling = AutoCannon.get(AutoCannon.Constants.MachineGunProp6);
        for (int i = 0; i < 100 && gatling.getLevelUpgrade() < Props.level_gatling_guns_prop; i++) g.frame();
        assertEquals(Props.level_gatling_guns_prop, gatling.getLevelUpgrade());
        float t = gun.enabledTime.get();
        g.frames(30);
        assertTrue(gun.enabledTime.get() < t && t <= 120f);

        // Durations never stack: a second tap while it runs neither opens the menu nor uses one.
        t = gun.enabledTime.get();
        tap(gun.buttonRef);
        g.frames(5);
        assertFalse(AG.EM().MM().menuShowingOrToCreate());
        assertEquals(1, (int) gun.availableProps.get());
        assertTrue(gun.enabledTime.get() < t);
    }
}
