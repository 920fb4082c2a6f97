package net.AddiktiveGames.androidengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import AlveVan.AlveVan_2;
import BrinoLia.AGScreenManager;
import EltaTia.ObjectStore;
import JalraDex.AGActBasic;
import VelmeVo.AGObjective;
import Menus.MainMenu;
import NorleTix.CardType;
import NorleTix.Cards;
import QuataLin.AGMenus;
import QuavaNo.QuavaNo_2;
import QualeLin.QualeLin_2;
import RalnoLix.AG;
import RenlaLio.AGButton;
import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;
import TormeNex.AGGameArray;
import ZaltaZa.AGInformationManager;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.playfab.PlayFabClientAPI;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Gems store, offers, remove ads and the purchase pipeline, played from the start against the billing stand-in. */
@RunWith(GameRunner.class)
public class StoreTest
{
    /** The game's own prefs: AGInformationManager holds them from the first test on, so every test starts by clearing them. */
    static SharedPreferences prefs()
    {
        if (AG.context == null) AG.context = RuntimeEnvironment.getApplication();
        return AGInformationManager.saver;
    }

    @Before
    public void fresh()
    {
        // Tutorial done, so no button is framed.
        prefs().edit().clear().putInt("TutorialStepActual", 1).commit();
    }

    @After
    public void unpaid()
    {
        BillingClient.testPaid = false;
        PlayFabClientAPI.testValidPurchase = false;
    }

    static GameHarness boot()
    {
        return boot(0L);
    }

    static GameHarness boot(long playedMinutes)
    {
        // The ads manager and the store table are static and outlive a boot in this class loader.
        QuavaNo_2.shutDown();
        GameHarness g = new GameHarness().start();
        for (int i = 0; i < ObjectStore.limit; i++) ObjectStore.getByNum(i).purchasedCounter = -1;
        // The roulette has been spun once, so its button is not framed over the others.
        AlveVan_2.get(AlveVan_2.Constants.RuletaGiros).actualValue.set(1L);
        AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.set(playedMinutes);
        assertTrue(g.describe(), g.runUntilLoaded(2000));
        g.frames(20);
        return g;
    }

    static void tap(GameHarness g, AGElement e)
    {
        AGScreenManager scm = AG.EM().SCM();
        float k = scm.screenDensity / scm.screenRatio;
        tap(g, e.shape.center.x * k, (scm.canvasHeight() - e.shape.center.y) * k);
    }

    /** A tap in screen pixels; touches reach the engine on the GL thread, so each is given time to land. */
    static void tap(GameHarness g, float x, float y)
    {
        g.touch(MotionEvent.ACTION_DOWN, x, y);
        settle();
        g.frame();
        g.touch(MotionEvent.ACTION_UP, x, y);
        settle();
        g.frames(30);
    }

    static void settle()
    {
        try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }

    /** The top menu's button with this label (null: its first button). */
    static AGElement button(String label)
    {
        AGGameArray top = AG.EM().AM().buttonsMenuSuperior;
        AGElement e = find(top.get(top.size() - 1), label);
        assertNotNull("no button " + label + " in " + GameHarness.topMenu(), e);
        return e;
    }

    static AGElement find(AGElement e, String label)
    {
        if (e instanceof AGComposedElement && ((AGComposedElement) e).elements != null)
        {
            AGGameArray c = ((AGComposedElement) e).elements;
            for (int i = 0; i < c.size(); i++)
            {
                if (c.get(i) instanceof AGButton && !(c.get(i) instanceof QualeLin_2) && (label == null || label.equals(GameHarness.label(c.get(i))))) return c.get(i);
                AGElement f = find(c.get(i), label);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Purchases the billing stand-in still holds (neither consumed nor refunded). */
    @SuppressWarnings("unchecked")
    static List<Purchase> owned() throws Exception
    {
        Field f = AG.EM().ST().billing.getClass().getDeclaredField("mBillingClient");
        f.setAccessible(true);
        Object client = f.get(AG.EM().ST().billing);
        Field o = BillingClient.class.getDeclaredField("owned");
        o.setAccessible(true);
        return (List<Purchase>) o.get(client);
    }

    static int rareCards()
    {
        int n = 0;
        for (int i = 0; i < Cards.limit; i++)
        {
            Cards c = Cards.getByNum(i);
            if (c.cardType == CardType.Constants.Rare) n += c.levelUpgrade.get() * 1000 + c.currentCardsCount.get();
        }
        return n;
    }

    static long gems()
    {
        return AG.EM().MMC().secondary.value.get();
    }

    static void closeMenus(GameHarness g)
    {
        for (int i = 0; i < 8 && GameHarness.topMenu() != null; i++) { g.back(); g.frames(30); }
    }

    /** Gems frame → CurrencyStore → first pack's buy button; then the store is closed. */
    static void buyFirstPack(GameHarness g)
    {
        tap(g, MainMenu.ref.marcoHardCurrency);
        assertEquals("CurrencyStore", GameHarness.topMenu());
        tap(g, 263, 157);
        g.back();
        g.frames(30);
    }

    @Test
    public void buyGemsInTheStore() throws Exception
    {
        // Unpaid: the store refuses and gives nothing.
        GameHarness g = boot();
        buyFirstPack(g);
        assertEquals("FailedPurchaseItem", GameHarness.topMenu());
        assertEquals(40L, gems());
        assertEquals(0, prefs().getInt("gems_pack_1_contadorCompras", 0));

        // Paid: the pack is granted on Ok, with the first-purchase bonus of 3 rare cards, once.
        BillingClient.testPaid = true;
        PlayFabClientAPI.testValidPurchase = true;
        g = boot();
        int cards = rareCards();
        buyFirstPack(g);
        assertEquals("Reward_Purchase", GameHarness.topMenu());
        assertEquals(40L, gems());
        tap(g, button("Ok"));
        assertEquals(140L, gems());
        assertEquals(140L, prefs().getLong("COINS", 0));
        assertEquals(1, prefs().getInt("gems_pack_1_contadorCompras", 0));
        assertNotEquals(cards, rareCards());
        assertTrue("not consumed", owned().isEmpty());

        cards = rareCards();
        // The three cards' menus, closed one by one.
        closeMenus(g);
        // A purchase within 3 s of the last one is ignored.
        g.frames(200);
        buyFirstPack(g);
        tap(g, button("Ok"));
        assertEquals(240L, gems());
        assertEquals(cards, rareCards());

        // During the gems offer the store shows "+10%", and the pack pays 10 % more.
        AG.EM().MMC().secondary.timeDoubleOffer.set(600f);
        g.frames(200);
        buyFirstPack(g);
        tap(g, button("Ok"));
        assertEquals(350L, gems());
    }

    /** RemoveADS menu as its side button's act opens it, then its buy button. */
    static void buyRemoveAds(GameHarness g)
    {
        tap(g, MainMenu.ref.removeAdsButton);
        assertEquals("RemoveADS", GameHarness.topMenu());
        // Its one button buys and closes it.
        tap(g, button(null));
    }

    @Test
    public void removeAds() throws Exception
    {
        // Level 18 (the button's level); today's daily reward and the cards hint already seen.
        prefs().edit().putLong("ActualLevelPlaying", 18L).putLong("DailyRewardLastClaimDay", System.currentTimeMillis() / 1000 / 86400)
                .putBoolean("MostradoSubmenuCards_2", true).commit();
        GameHarness g = boot();
        g.frames(60);
        // Unpaid: refused, ads stay on.
        buyRemoveAds(g);
        assertEquals("FailedPurchaseItem", GameHarness.topMenu());
        assertTrue(QuavaNo_2.adsEnabled);
        assertFalse(MainMenu.ref.removeAdsButton.isHidden);

        BillingClient.testPaid = true;
        PlayFabClientAPI.testValidPurchase = true;
        g = boot();
        g.frames(60);
        buyRemoveAds(g);
        assertEquals("Reward_Purchase", GameHarness.topMenu());
        tap(g, button("Ok"));
        assertFalse(QuavaNo_2.adsEnabled);
        // The button slides out.
        g.frames(60);
        assertTrue(MainMenu.ref.removeAdsButton.isHidden);
        assertTrue(prefs().getBoolean(ObjectStore.get(ObjectStore.Constants.RemoveADS).stringIDStore, false));
        // Not consumable: kept and acknowledged.
        assertEquals(1, owned().size());
        assertTrue(owned().get(0).isAcknowledged());
    }

    @Test
    public void purchaseNotValidatedIsRefused() throws Exception
    {
        // Paid, but the game's server does not validate the receipt (the stand-in's default).
        BillingClient.testPaid = true;
        GameHarness g = boot();
        buyFirstPack(g);
        assertEquals("FailedPurchaseItem", GameHarness.topMenu());
        assertEquals(40L, gems());
        assertEquals(0, prefs().getInt("gems_pack_1_contadorCompras", 0));
        // A consumable is consumed all the same.
        assertTrue(owned().isEmpty());
    }

    @Test
    public void offerAfterEightPlayedMinutes()
    {
        // 8 played minutes and no gems pack bought: an offer opens at the start, and the time is saved.
        GameHarness g = boot(8L);
        String offer = GameHarness.topMenu();
        assertTrue(offer, "EpicOffer".equals(offer) || "BeginnerOffer".equals(offer));
        double t = AGInformationManager.getDouble("TimePromotionsInAppPurchases_1", 0);
        assertTrue(t > 0);
        closeMenus(g);
        // Within the 20-minute cooldown a return to the game offers nothing.
        g.pause();
        g.resume();
        g.frames(30);
        assertEquals(null, GameHarness.topMenu());
        assertEquals(t, AGInformationManager.getDouble("TimePromotionsInAppPurchases_1", 0), 0);
    }

    @Test
    public void interstitialRules()
    {
        GameHarness g = boot();
        g.frames(30);
        QuavaNo_2 ads = QuavaNo_2.shared();
        assertTrue("no interstitial allowed", ads.willShowInterstitial());
        // A rewarded video (the stand-in completes it) pays its reward and holds interstitials back.
        long videos = AlveVan_2.get(AlveVan_2.Constants.RewardedVideosMostrados).actualValue.get();
        ads.showRewardedVideo(new AGActBasic(AGObjective.get(AGObjective.Constants.ShowRewardedVideoAd)), null);
        g.frames(30);
        assertEquals(videos + 1, (long) AlveVan_2.get(AlveVan_2.Constants.RewardedVideosMostrados).actualValue.get());
        assertFalse(ads.willShowInterstitial());
        // Without ads (remove-ads bought) never.
        QuavaNo_2.adsEnabled = false;
        assertFalse(ads.willShowInterstitial());
    }
}
