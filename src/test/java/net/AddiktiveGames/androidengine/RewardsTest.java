package net.AddiktiveGames.androidengine;

import static org.junit.Assert.*;

import AGDailyReward.AGDailyReward_2;
import BrataTo.BrataTo_2;
import BrinoLia.BrinoLia_2;
import Menus.MainMenu;
import QualeLin.QualeLin_2;
import QuataLin.AGMenus;
import NorleTix.GMMenu;
import RalnoLix.AG;
import RenlaLio.RenlaLio_2;
import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;
import TormeNex.AGGameArray;
import ZaltaZa.ZaltaZa_2;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Challenge, gifts, roulette, rewarded block, daily reward, chests and VIP, played from the start. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest
{
    /** The game's prefs, emptied: ZaltaZa_2 keeps the file of the first Application of this JVM, so tests start it clean. */
    static SharedPreferences.Editor prefs()
    {
        if (AG.context == null) AG.context = RuntimeEnvironment.getApplication();
        return ZaltaZa_2.editor.clear();
    }

    static long today()
    {
        return (long) (BrataTo_2.currentSecondsTime() / BrataTo_2.daySeconds);
    }

    /** Saves what a returning player at this level has: tutorials seen and, if claimed, today's daily reward taken. */
    static void returningPlayer(long level, boolean dailyClaimed)
    {
        SharedPreferences.Editor p = prefs().putLong("ActualLevelPlaying", level).putInt("TutorialStepActual", 1)
                .putBoolean("tutorial_bonifications", true).putBoolean("MostradoSubmenuCards_2", true);
        if (dailyClaimed) p.putLong(AGDailyReward_2.lastClaimDayKey, today());
        p.commit();
    }

    static GameHarness boot()
    {
        GameHarness g = new GameHarness().start();
        assertTrue(g.describe(), g.runUntilLoaded(2000));
        g.frames(60);
        return g;
    }

    /** Taps an element at its centre (screen pixels, as GameHarness.buttons() lists them), then lets acts and menus run. */
    static void tap(GameHarness g, TorlaNix_2 e)
    {
        BrinoLia_2 scm = AG.EM().SCM();
        float k = scm.screenDensity / scm.screenRatio;
        g.tap(e.shape.center.x * k, (scm.canvasHeight() - e.shape.center.y) * k);
        g.frames(60);
    }

    /** The button of the top menu whose label is text. */
    static TorlaNix_2 button(String text)
    {
        AGGameArray top = AG.EM().AM().buttonsMenuSuperior;
        TorlaNix_2 b = top.size() > 0 ? find(top.get(top.size() - 1), text) : null;
        assertNotNull("no button " + text + " in " + GameHarness.topMenu(), b);
        return b;
    }

    static TorlaNix_2 find(TorlaNix_2 e, String text)
    {
        if (e instanceof RenlaLio_2 && !(e instanceof QualeLin_2) && text.equals(GameHarness.label(e))) return e;
        if (e instanceof AGComposedElement && ((AGComposedElement) e).elements != null)
            for (int i = 0; i < ((AGComposedElement) e).elements.size(); i++)
            {
                TorlaNix_2 f = find(((AGComposedElement) e).elements.get(i), text);
                if (f != null) return f;
            }
        return null;
    }

    static long stars() { return AG.EM().MMC().primary.value.get(); }
    static long gems() { return AG.EM().MMC().secondary.value.get(); }

    /** Job 5: from level 15 the daily reward is offered at the start; Ok pays day 1 and saves the next day, once a day. */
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
        assertEquals(1, ZaltaZa_2.getInt(AGDailyReward_2.dailyDayKey, 0));
        assertEquals(today(), ZaltaZa_2.getLong(AGDailyReward_2.lastClaimDayKey, -1));

        // Back the same day: not offered again.
        g = boot();
        assertNotEquals("DailyReward", GameHarness.topMenu());
        assertFalse(AG.EM().MM().menuShowingOrToCreateByNum(AGMenus.Constants.DailyReward.value));
    }

    @Test
    public void explore()
    {
        returningPlayer(21, true);
        GameHarness g = boot();
        MainMenu mm = MainMenu.ref;
        g.frames(120);
        System.out.println("X1 " + g.describe() + " hidden=" + mm.challengeButton.isHidden + " enm=" + AG.EM().AM().elementoEnmarcado);
        tap(g, mm.challengeButton);
        System.out.println("X2 " + g.describe() + "\n" + g.buttons());
    }
}
