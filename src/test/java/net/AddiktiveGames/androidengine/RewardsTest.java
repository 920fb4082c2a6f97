package net.AddiktiveGames.androidengine;

import static org.junit.Assert.*;

import AGDailyReward.AGDailyReward;
import AlveVan.AlveVan_2;
import BrataTo.AGTime;
import NorleTix.AutoCannon;
import NorleTix.BoosterType;
import BrinoLia.AGScreenManager;
import GameElements.Block;
import NorleTix.GMGameStatistics;
import QuavaNo.QuavaNo_2;
import RenlaLio.AGComposedButton;
import Menus.MainMenu;
import QualeLin.QualeLin_2;
import QuataLin.AGMenus;
import NorleTix.GMMenu;
import RalnoLix.AG;
import RenlaLio.AGButton;
import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;
import TormeNex.AGGameArray;
import ZaltaZa.AGInformationManager;
import ZalvoRia.AGVipLevel;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Challenge, gifts, roulette, rewarded block, daily reward, chests and VIP, played from the start. */
@RunWith(GameRunner.class)
public class RewardsTest
{
    /** The game's prefs, emptied: AGInformationManager keeps the file of the first Application of this JVM, so tests start it clean. */
    static SharedPreferences.Editor prefs()
    {
        if (AG.context == null) AG.context = RuntimeEnvironment.getApplication();
        return AGInformationManager.editor.clear();
    }

    static long today()
    {
        return (long) (AGTime.currentSecondsTime() / AGTime.daySeconds);
    }

    /** Saves what a returning player at this level has: tutorials seen and, if claimed, today's daily reward taken. */
    static void returningPlayer(long level, boolean dailyClaimed)
    {
        SharedPreferences.Editor p = prefs().putLong("ActualLevelPlaying", level).putInt("TutorialStepActual", 1)
                .putBoolean("tutorial_bonifications", true).putBoolean("MostradoSubmenuCards_2", true);
        if (dailyClaimed) p.putLong(AGDailyReward.lastClaimDayKey, today());
        p.commit();
        // The game's tables read prefs once per JVM: set the roulette as spun before (no first-spin highlight).
        AlveVan_2.get(AlveVan_2.Constants.RuletaGiros).setValue(1L);
    }

    static GameHarness boot()
    {
        GameHarness g = new GameHarness().start();
        assertTrue(g.describe(), g.runUntilLoaded(2000));
        g.frames(60);
        return g;
    }

    /** Taps an element at its centre (screen pixels, as GameHarness.buttons() lists them), then lets acts and menus run. */
    static void tap(GameHarness g, AGElement e)
    {
        tap(g, e, 0);
    }

    /** Taps a side button on its side away from the nearest other visible button (the placeholder buttons are thin: widened hit areas overlap). */
    static void tapSide(GameHarness g, AGElement b)
    {
        AGGameArray a = MainMenu.ref.buttonsMenu;
        float dy = 0, best = 1e9f;
        for (int i = 0; i < a.size(); i++)
        {
            AGElement o = a.get(i);
            float d = Math.abs(o.shape.center.y - b.shape.center.y);
            if (o != b && !o.getIsHidden() && Math.abs(o.shape.center.x - b.shape.center.x) < 60 && d < 60 && d < best)
            {
                best = d;
                dy = o.shape.center.y > b.shape.center.y ? -10 : 10;
            }
        }
        tap(g, b, dy);
    }

    /** Taps dy canvas units above the centre (the placeholder side buttons are thin: their widened hit areas overlap). */
    static void tap(GameHarness g, AGElement e, float dy)
    {
        AGScreenManager scm = AG.EM().SCM();
        float k = scm.screenDensity / scm.screenRatio;
        g.tap(e.shape.center.x * k, (scm.canvasHeight() - e.shape.center.y - dy) * k);
        g.frames(60);
    }

    /** The button of the top menu whose label is text. */
    static AGElement button(String text)
    {
        AGGameArray top = AG.EM().AM().buttonsMenuSuperior;
        AGElement b = top.size() > 0 ? find(top.get(top.size() - 1), text) : null;
        assertNotNull("no button " + text + " in " + GameHarness.topMenu(), b);
        return b;
    }

    static AGElement find(AGElement e, String text)
    {
        if (e instanceof AGButton && !(e instanceof QualeLin_2) && text.equals(GameHarness.label(e))) return e;
        if (e instanceof AGComposedElement && ((AGComposedElement) e).elements != null)
            for (int i = 0; i < ((AGComposedElement) e).elements.size(); i++)
            {
                AGElement f = find(((AGComposedElement) e).elements.get(i), text);
                if (f != null) return f;
            }
        return null;
    }

    static AGElement find(AGElement e, Class<?> c)
    {
        if (c.isInstance(e)) return e;
        if (e instanceof AGComposedElement && ((AGComposedElement) e).elements != null)
            for (int i = 0; i < ((AGComposedElement) e).elements.size(); i++)
            {
                AGElement f = find(((AGComposedElement) e).elements.get(i), c);
                if (f != null) return f;
            }
        return null;
    }

    static long stars() { return AG.EM().MMC().primary.value.get(); }
    static long gems() { return AG.EM().MMC().secondary.value.get(); }

    /** From level 15 the daily reward is offered at the start; Ok pays day 1 and saves the next day, once a day. */
    @Test
    public void dailyRewardPaysTheDayOnceADay()
    {
        returningPlayer(15, false);
        GameHarness g = boot();
        assertEquals(g.describe(), "DailyReward", GameHarness.topMenu());
        long before = stars();
        tap(g, button("Ok"));
        assertEquals("Reward", GameHarness.topMenu());
        tap(g, button("Ok"));
        g.frames(120);
        assertEquals(before + 250, stars());
        assertEquals(1, AGInformationManager.getInt(AGDailyReward.dailyDayKey, 0));
        assertEquals(today(), AGInformationManager.getLong(AGDailyReward.lastClaimDayKey, -1));

        // Back the same day: not offered again.
        g = boot();
        assertNotEquals("DailyReward", GameHarness.topMenu());
        assertFalse(AG.EM().MM().menuShowingOrToCreateByNum(AGMenus.Constants.DailyReward.value));
    }

    /** From level 21 the challenge starts (a prestige reset), its start is saved and the time runs; a day later the claim pays gems and badges. */
    @Test
    public void challengeStartsRunsAndPaysAtTheEnd()
    {
        returningPlayer(21, true);
        GameHarness g = boot();
        MainMenu mm = MainMenu.ref;
        g.frames(120);
        tapSide(g, mm.challengeButton);
        assertEquals(g.describe(), "DesafioPreviousStart", GameHarness.topMenu());
        tap(g, button("Start"));
        assertEquals("DesafioStart", GameHarness.topMenu());
        tap(g, button("Start challenge"));
        assertTrue(g.runUntilLoaded(2000));
        mm = MainMenu.ref;
        double start = AGInformationManager.getDouble("TiempoInicioDesafio", -1);
        assertEquals(AGTime.currentSecondsTime(), start, 60);
        assertEquals(start, AGInformationManager.getDouble("lastChallengeFiredAt", -1), 0);
        assertEquals(1L, (long) mm.nivelActual.get());
        assertTrue(mm.isChallengeEnabled() && !mm.isChallengeEnded());
        float left = mm.tiempoRestanteDesafio.get();
        g.frames(120);
        assertTrue(mm.tiempoRestanteDesafio.get() < left && left <= MainMenu.duracionDesafio);
        tapSide(g, mm.challengeButton);
        assertEquals("DesafioIniciado", GameHarness.topMenu());

        // Back a day later, having reached block level 45 (Prestige2) in the challenge.
        AGInformationManager.saveDouble("TiempoInicioDesafio", start - MainMenu.duracionDesafio);
        AGInformationManager.saveLong("LastBlockLevelReachedOnChallenge", 45L);
        g = boot();
        mm = MainMenu.ref;
        g.frames(120);
        assertTrue(mm.isChallengeEnded());
        tapSide(g, mm.challengeButton);
        assertEquals(g.describe(), "DesafioEndResultados", GameHarness.topMenu());
        long gems = gems(), badges = badges();
        tap(g, button("Claim reward"));
        assertEquals("InsigniasDesafio", GameHarness.topMenu());
        assertEquals(2, badges() - badges);
        tap(g, button("Claim reward"));
        assertEquals("Reward", GameHarness.topMenu());
        tap(g, button("Ok"));
        g.frames(120);
        assertEquals(gems + 10, gems());
        assertEquals(-1, AGInformationManager.getDouble("TiempoInicioDesafio", 0), 0);
        assertFalse(mm.isChallengeEnabled());

        // The next one only three days after the last start: the button shows the countdown.
        tapSide(g, mm.challengeButton);
        assertEquals("DesafioNoActivable", GameHarness.topMenu());
    }

    /** Badges of all cannons and of the cannon power. */
    static long badges()
    {
        long n = BoosterType.get(BoosterType.Constants.CannonPower).insignias;
        for (int i = 0; i < AutoCannon.limit; i++) n += AutoCannon.getByNum(i).insignias;
        return n;
    }

    /** When its wait is over the floating gift crosses the screen; tapped, it opens the gift box, paid with 5 gems or a video. */
    @Test
    public void giftBoxPaysStarsForGemsOrAVideo()
    {
        returningPlayer(5, true);
        GameHarness g = boot();
        tap(g, floatingGift(g));
        assertEquals(g.describe(), "GiftBox", GameHarness.topMenu());
        long stars = stars(), gems = gems();
        tap(g, buttons("Get reward").get(0));
        g.frames(120);
        assertEquals(gems - 5, gems());
        assertTrue(stars() > stars);
        assertNull(GameHarness.topMenu());

        tap(g, floatingGift(g));
        stars = stars();
        g.frames(300); // the video button checks every second that a video is ready
        tap(g, buttons("Get reward").get(1));
        g.frames(120);
        assertEquals(gems - 5, gems());
        assertTrue(stars() > stars);

        // With 4 gems the gems button asks for more instead of paying.
        AGInformationManager.saveLong(AG.EM().MMC().secondary.key.get(), 4L);
        g = boot();
        tap(g, floatingGift(g));
        stars = stars();
        tap(g, buttons("Get reward").get(0));
        assertEquals(4L, gems());
        assertEquals(stars, stars());
        assertNotEquals("GiftBox", GameHarness.topMenu());
    }

    /** From level 13 the roulette opens; the free first spin and a video spin use spins (restart time saved) and pay their prize. */
    @Test
    public void rouletteSpinPaysItsPrize()
    {
        returningPlayer(13, true);
        AlveVan_2.get(AlveVan_2.Constants.RuletaGiros).setValue(0L);
        GameHarness g = boot();
        MainMenu mm = MainMenu.ref;
        g.frames(60);
        tapSide(g, mm.rouletteButton);
        assertEquals(g.describe(), "Ruleta", GameHarness.topMenu());
        assertEquals(5, AGInformationManager.getInt("RouleteSpinsAvailable", -1));
        double restart = AGInformationManager.getDouble("TiempoRestartRuleta", 0);
        assertEquals(AGTime.currentSecondsTime(), restart, 60);

        for (int spin = 1; spin <= 2; spin++)
        {
            long total = stars() + gems();
            tap(g, buttons("Spin").get(0));
            for (int f = 0; f < 4000 && !"CleanPrize".equals(GameHarness.topMenu()); f++) g.frame();
            assertEquals(g.describe(), "CleanPrize", GameHarness.topMenu());
            tap(g, AG.EM().AM().buttonsMenuSuperior.get(AG.EM().AM().buttonsMenuSuperior.size() - 1));
            g.frames(120);
            assertTrue(stars() + gems() > total);
            assertEquals(5 - spin, AGInformationManager.getInt("RouleteSpinsAvailable", -1));
            assertEquals(spin, (long) AlveVan_2.get(AlveVan_2.Constants.RuletaGiros).actualValue.get());
            assertEquals("Ruleta", GameHarness.topMenu());
        }
        assertEquals(restart, AGInformationManager.getDouble("TiempoRestartRuleta", 0), 0);

        // No spins left before the restart time: the spin button does nothing.
        AGInformationManager.saveInt("RouleteSpinsAvailable", 0);
        g = boot();
        g.frames(60);
        tapSide(g, MainMenu.ref.rouletteButton);
        long total = stars() + gems();
        tap(g, buttons("Spin").get(0));
        g.frames(600);
        assertEquals("Ruleta", GameHarness.topMenu());
        assertEquals(0, AGInformationManager.getInt("RouleteSpinsAvailable", -1));
        assertEquals(total, stars() + gems());
    }

    /** 2 days played and 4 videos (24 points) are no VIP level; one more video (25) gives level 1 and cheaper boosters. */
    @Test
    public void vipLevelFromVideosAndDaysCutsPrices()
    {
        returningPlayer(5, true);
        AlveVan_2.get(AlveVan_2.Constants.PlayedDays).setValue(2L);
        AlveVan_2.get(AlveVan_2.Constants.RewardedVideosMostrados).setValue(4L);
        GameHarness g = boot();
        assertEquals(24, AGVipLevel.calculateVipPoints());
        assertEquals(0, AGVipLevel.vipUserLevel);
        BoosterType booster = BoosterType.get(BoosterType.Constants.FasterLaunch);
        for (int i = 0; i < BoosterType.limit; i++)
            if (BoosterType.getByNum(i).priceTotal.get() > booster.priceTotal.get()) booster = BoosterType.getByNum(i);
        long price = booster.priceTotal.get();

        tap(g, floatingGift(g));
        g.frames(300); // the video button checks every second that a video is ready
        tap(g, buttons("Get reward").get(1));
        assertEquals(5L, (long) AlveVan_2.get(AlveVan_2.Constants.RewardedVideosMostrados).actualValue.get());
        assertEquals(1, AGVipLevel.vipUserLevel);
        assertTrue(booster.priceTotal.get() < price);
    }

    /** The chests menu (opened by its constant: no button opens it); a ready chest pays (x2 after a video) and saves its next time. */
    @Test
    public void readyChestPaysAndSavesItsNextTime()
    {
        returningPlayer(5, true);
        GameHarness g = boot();
        AGInformationManager.saveDouble("box", AGTime.currentSecondsTime() - 1); // the 4-hour chest is ready
        AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.Treasures), true);
        g.frames(60);
        tap(g, buttons("next:").get(0));
        assertEquals("Reward", GameHarness.topMenu());
        double next = AGInformationManager.getDouble("box", 0);
        assertEquals(AGTime.currentSecondsTime() + 4 * 3600, next, 60);
        long total = stars() + gems();
        long videos = AlveVan_2.get(AlveVan_2.Constants.RewardedVideosMostrados).actualValue.get();
        g.frames(120); // the video button checks every second that a video is ready
        tap(g, button("x2"));
        g.frames(120);
        assertTrue(stars() + gems() > total);
        assertEquals(videos + 1, (long) AlveVan_2.get(AlveVan_2.Constants.RewardedVideosMostrados).actualValue.get());

        // The same chest again before its time: nothing is paid.
        AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.Treasures), true);
        g.frames(60);
        total = stars() + gems();
        tap(g, buttons("next:").get(0));
        assertNotEquals("Reward", GameHarness.topMenu()); // an information menu instead
        assertEquals(total, stars() + gems());
        assertEquals(next, AGInformationManager.getDouble("box", 0), 0);
    }

    /** Once its cooldown is over a big-star block is marked (here the 2nd, so by video); its button pays after the video and the block turns normal. */
    @Test
    public void rewardedBlockPaysAfterTheVideoAndTurnsNormal()
    {
        returningPlayer(5, true);
        AGInformationManager.saveInt("levelUserTop", 2); // past the first "Level +", which frames its button (the broken blocks fill its bar)
        AlveVan_2.get(AlveVan_2.Constants.PlayedTime).setValue(6L); // under 8: no purchase offer pops up
        AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).setValue(5L);
        GMGameStatistics.get(GMGameStatistics.Constants.RewardedBlocksCreated).setValue(1L);
        GameHarness g = boot();
        MainMenu mm = MainMenu.ref;
        for (int i = 0; i < 3000 && !QuavaNo_2.shared().rewardedVideoAdAvailable(); i++) g.frame();
        mm.timeTillNextRewardedBlock = 0;
        // Big blocks come at random among new rows, above the screen: clear the screen as the air raid does
        // (RemoveAllVisibleBlocks) until the marked block's button comes into the play area.
        Block b = null;
        AGElement button = null;
        float top = mm.gameArea.shape.center.y + mm.gameArea.shape.size.height * 0.35f, y = 0; // below the block-level bar
        for (int i = 0; i < 6000 && (button == null || button.shape.center.y > top || button.shape.center.y != y); i++)
        {
            if (i % 30 == 0 && (b == null || !b.isInScreen())) mm.explodeVisibleBlocks();
            if (button != null) y = button.shape.center.y; // a player taps it once the blocks stop falling
            g.frame();
            if (b == null && (b = specialBlock()) != null) button = find(b.refButtonByVideo, AGComposedButton.class);
        }
        assertNotNull(g.describe(), b);
        assertTrue(b.haveRewardByVideo);
        assertEquals(2L, (long) GMGameStatistics.get(GMGameStatistics.Constants.RewardedBlocksCreated).actualValue.get());
        long reward = Long.parseLong(label(button, 0)), stars = stars();
        long videos = AlveVan_2.get(AlveVan_2.Constants.RewardedVideosMostrados).actualValue.get();
        tap(g, button);
        for (int i = 0; i < 600 && b.haveRewardByVideo; i++) g.frame();
        g.frames(120);
        assertFalse(b.haveRewardByVideo);
        assertTrue(b.refButtonByVideo.getIsHidden());
        assertTrue(stars() >= stars + reward);
        assertEquals(videos + 1, (long) AlveVan_2.get(AlveVan_2.Constants.RewardedVideosMostrados).actualValue.get());
    }

    /** The n-th text of a button. */
    static String label(AGElement button, int n)
    {
        java.util.List<AGElement> l = new java.util.ArrayList<>();
        AGGameArray e = ((AGComposedElement) button).elements;
        for (int i = 0; i < e.size(); i++) if (e.get(i) instanceof QualeLin_2) l.add(e.get(i));
        return GameHarness.label(l.get(n));
    }

    static Block specialBlock()
    {
        AGGameArray a = MainMenu.ref.blockArray;
        for (int i = 0; i < a.size(); i++) if (((Block) a.get(i)).haveRewardByVideo) return (Block) a.get(i);
        return null;
    }

    /** Ends the gift's wait, then waits for the floating gift to come well into the screen. */
    static AGElement floatingGift(GameHarness g)
    {
        MainMenu mm = MainMenu.ref;
        int n = mm.superiorMenusSuperiores.size();
        mm.timeGiftBox = 0.02f;
        g.frames(5);
        assertEquals(n + 1, mm.superiorMenusSuperiores.size());
        AGElement gift = mm.superiorMenusSuperiores.get(n);
        for (int i = 0; i < 3000 && gift.shape.center.y > AG.EM().SCM().canvasHeight() * 0.5f; i++) g.frame();
        return gift;
    }

    /** The buttons of the top menu whose label is text, in menu order. */
    static java.util.List<AGElement> buttons(String text)
    {
        java.util.List<AGElement> l = new java.util.ArrayList<>();
        AGGameArray top = AG.EM().AM().buttonsMenuSuperior;
        collect(top.get(top.size() - 1), text, l);
        return l;
    }

    static void collect(AGElement e, String text, java.util.List<AGElement> l)
    {
        if (e instanceof AGButton && !(e instanceof QualeLin_2) && text.equals(GameHarness.label(e))) l.add(e);
        if (e instanceof AGComposedElement && ((AGComposedElement) e).elements != null)
            for (int i = 0; i < ((AGComposedElement) e).elements.size(); i++) collect(((AGComposedElement) e).elements.get(i), text, l);
    }
}
