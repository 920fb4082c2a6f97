/*
 * These Robolectric tests boot the game through GameHarness, step it frame by frame, and check
 * core play. They cover the idle loop firing bubbles and earning stars, dragging the cannon, the
 * block-level quota, saving on pause and restoring on a new start, the stars factory payout, and
 * the Back key. Each test calls boot first, which sets the shared harness g that every helper
 * uses. Touches and Back are handed to the GL thread, so each is followed by sync before the frame
 * that shows its effect.
 */
package net.AddiktiveGames.androidengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import BrabeRix.AG2DPoint;
import BrataTo.AGTime;
import BrinoLia.AGScreenManager;
import ElveVik.ElveVik_2;
import ElveVik.Tx;
import GameElements.Block;
import GameElements.Bubble;
import Menus.MainMenu;
import NorleTix.BlockColor;
import NorleTix.BoosterType;
import NorleTix.GMMenu;
import QuataLin.AGMenus;
import QuataVio.AGViewManaged;
import RalnoLix.AG;
import TorlaNix.AGElement;
import ZaltaZa.AGInformationManager;

import android.view.MotionEvent;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Core play from the start: idle loop, aiming, block levels, pause/resume, stars factory, Back. */
@RunWith(GameRunner.class)
public class CorePlayTest
{
    /**
     * Null until boot runs, so every helper below needs boot to have been called first.
     */
    GameHarness g;

    /** A returning player has done the first tutorial step, so no button is framed. */
    MainMenu boot(boolean returning)
    {
        // The preference is committed before the harness starts, so the game reads it while
        // loading.
        if (returning)
            RuntimeEnvironment.getApplication().getSharedPreferences(ElveVik_2.PREFS_NAME, 0).edit().putInt("TutorialStepActual", 1).commit();
        g = new GameHarness().start();
        // Steps up to 2000 frames, and the failure message carries the screen description.
        assertTrue(g.describe(), g.runUntilLoaded(2000));
        return MainMenu.ref;
    }

    /**
     * Checks done before each frame and once more after the loop, so a condition met on the last
     * frame still counts; if done already holds, no frame is played.
     */
    boolean playUntil(int maxFrames, BooleanSupplier done)
    {
        for (int i = 0; i < maxFrames && !done.getAsBoolean(); i++) g.frame();
        return done.getAsBoolean();
    }

    /** Taps e once it has stopped moving (menus slide in). */
    void tap(AGElement e)
    {
        // Waits until the centre stays the same across one frame, at most 600 frames; if it never
        // settles, the tap goes to the last position.
        for (int i = 0; i < 600; i++)
        {
            float x = e.shape.center.x, y = e.shape.center.y;
            g.frame();
            if (x == e.shape.center.x && y == e.shape.center.y) break;
        }
        AGScreenManager scm = AG.EM().SCM();
        // k turns canvas units into screen pixels, and y is flipped because canvas y grows upward:
        // with canvasHeight 100, centre y 80 and k 2, the screen y is 40.
        float k = scm.screenDensity / scm.screenRatio;
        float x = e.shape.center.x * k, y = (scm.canvasHeight() - e.shape.center.y) * k;
        // Down and up each go through sync, so the GL thread has handled both before the three
        // settling frames.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        g.frames(3);
    }

    /** GameHarness waits for the GL thread to take touches and Back; then play a frame. */
    void sync()
    {
        // Playing the frame before the queued event has run would miss the touch or Back.
        g.glSync();
        g.frame();
    }

    void touch(int action, float x, float y)
    {
        g.touch(action, x, y);
        sync();
    }

    void back()
    {
        g.activity.onBackPressed();
        sync();
    }

    static AGViewManaged topMenuView()
    {
        // The last entry of buttonsMenuSuperior is the top menu, so a menu must be showing.
        return (AGViewManaged) AG.EM().AM().buttonsMenuSuperior.get(AG.EM().AM().buttonsMenuSuperior.size() - 1);
    }

    static long stars()
    {
        return AG.EM().MMC().primary.value.get();
    }

    @Test
    public void idleLoopFiresBubblesBreaksBlocksAndEarnsStars()
    {
        MainMenu m = boot(false);
        // One-element arrays let the lambda record what it saw across frames.
        final boolean[] flew = {false}, hit = {false};
        assertTrue("no star earned: " + g.describe(), playUntil(6000, () -> {
            if (m.bubblesArray.size() > 0) flew[0] = true;
            for (int i = 0; i < m.blockArray.size(); i++)
            {
                Block b = (Block) m.blockArray.get(i);
                // A block whose touchesValue has dropped below its initial value has been hit.
                if (b.touchesValue < b.touchesValueInitial) hit[0] = true;
            }
            return stars() > 6;
        }));
        assertTrue(flew[0]);
        assertTrue(hit[0]);
        assertTrue(m.breakedBlocksThisLevel > 0);

        // A bubble of the wrong colour does no damage: it only recolours the barrel that fired it.
        Block b = (Block) m.blockArray.get(0);
        // Takes the next of the four colours, so it always differs from the block's: value 3 gives
        // 0.
        BlockColor other = BlockColor.getByNum((b.blockColor.value + 1) % 4);
        double before = b.touchesValue;
        b.collision(new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(b.shape.center.x, b.shape.center.y), 10, 0, 1, other, 0, 1000, false, false));
        assertEquals(before, b.touchesValue, 0);
        assertFalse(b.eliminat);
        // The barrel takes the block's colour rather than the bubble's.
        assertSame(b.blockColor, m.cannon.blockColorCannon[0]);
    }

    @Test
    public void dragTurnsTheCannonWithin70DegreesAndStopsAutoAim()
    {
        MainMenu m = boot(false);
        g.frames(30);
        AGScreenManager scm = AG.EM().SCM();
        float k = scm.screenDensity / scm.screenRatio;
        // The cannon centre in screen pixels, with y flipped as in tap.
        float cx = m.cannon.shape.center.x * k, cy = (scm.canvasHeight() - m.cannon.shape.center.y) * k;

        // Pressing 150 px above and dragging to 100 left and 100 above gives atan(100/100) = 45
        // degrees, with left as negative.
        touch(MotionEvent.ACTION_DOWN, cx, cy - 150);
        touch(MotionEvent.ACTION_MOVE, cx - 100, cy - 100);
        assertTrue(g.describe() + " inGame=" + m.inGame() + " paused=" + m.gamePaused + " enm=" + AG.EM().AM().elementoEnmarcado, m.cannon.movingCannon);
        assertEquals(-45f, m.cannon.bocaCannon.getObjectiveRotationAngle(), 1f);

        // Below the cannon's horizon the mouth stops at 70 degrees, and auto-aim leaves it there.
        touch(MotionEvent.ACTION_MOVE, cx - 150, cy + 20);
        g.frames(60);
        assertEquals(-70f, m.cannon.bocaCannon.getObjectiveRotationAngle(), 0.01f);
        assertEquals(-70f, m.cannon.bocaCannon.getRotationAngle(), 0.01f);

        touch(MotionEvent.ACTION_UP, cx - 150, cy + 20);
        g.frames(60);
        assertFalse(m.cannon.movingCannon);
        // After release, auto-aim turns the mouth more than one degree away from -70.
        assertTrue(Math.abs(m.cannon.bocaCannon.getRotationAngle() + 70f) > 1f);
    }

    @Test
    public void breakingTheLevelQuotaRaisesTheBlockLevel()
    {
        MainMenu m = boot(false);
        // The first level's quota is 45 blocks.
        assertEquals(45, m.blocksToBreakUntilNextLevel);
        // One short of the quota, so the next broken block raises the level.
        m.breakedBlocksThisLevel = m.blocksToBreakUntilNextLevel - 1;
        assertTrue(g.describe(), playUntil(6000, () -> m.nivelActual.get() == 2));
        assertEquals(2L, AGInformationManager.getLong("ActualLevelPlaying", 0L));
        assertEquals(0L, AGInformationManager.getLong("breakedBlocksThisLevel", -1L));
        // After a level-up the quota resets to blocksForThisLevel.
        assertEquals(m.blocksForThisLevel(), m.blocksToBreakUntilNextLevel);

        // A block already broken counts once only.
        Block b = (Block) m.blockArray.get(0);
        long broken = m.breakedBlocksThisLevel;
        // A second explosion of the same block must not be counted again.
        b.explosion(true);
        b.explosion(true);
        assertEquals(broken + 1, m.breakedBlocksThisLevel);
    }

    @Test
    public void pauseSavesTheStateAndANewStartRestoresIt()
    {
        MainMenu m = boot(false);
        m.breakedBlocksThisLevel = m.blocksToBreakUntilNextLevel - 1;
        // Waits until the saved values are non-trivial: level 2, at least one block broken on it,
        // and more than 6 stars.
        assertTrue(g.describe(), playUntil(8000, () -> m.nivelActual.get() == 2 && m.breakedBlocksThisLevel > 0 && stars() > 6));
        BoosterType power = BoosterType.get(BoosterType.Constants.DoublePower);
        // Booster time makes acumulatedTime positive, so its saved value can be checked.
        power.addTimeToTemporalBooster();
        g.frames(10);

        // Pausing the Activity saves the state; each stored value is compared with the live one
        // read just after.
        g.pause();
        long stars = stars(), broken = m.breakedBlocksThisLevel;
        float powerTime = power.acumulatedTime.get();
        assertTrue(powerTime > 0);
        assertEquals(2L, AGInformationManager.getLong("ActualLevelPlaying", 0L));
        assertEquals(stars, AGInformationManager.getLong("Stars", 0L));
        assertEquals(broken, AGInformationManager.getLong("breakedBlocksThisLevel", -1L));
        assertEquals(powerTime, AGInformationManager.getFloat("DoublePowerTimeOfTemporal", 0f), 0f);
        // The saved pause time must be within 5 seconds of now.
        assertEquals(AGTime.currentSecondsTime(), AGInformationManager.getDouble("timeBeforePause", 0d), 5d);

        g.resume();
        assertEquals(2L, m.nivelActual.get().longValue());
        assertEquals(stars, stars());
        assertFalse(g.activity.glView.pausedByAppState || g.activity.glView.pausedByEngine);

        g.pause();
        // A second boot finds the engine initialised, shuts it down and loads a new MainMenu from
        // the saved values.
        MainMenu restarted = boot(false);
        assertTrue(restarted != m);
        assertEquals(2L, restarted.nivelActual.get().longValue());
        assertEquals(stars, stars());
        assertEquals(broken, restarted.breakedBlocksThisLevel);
    }

    @Test
    public void starsFactoryPaysTheStarsProducedWhileAway()
    {
        // A returning player, so no button is framed by the tutorial.
        boot(true);
        g.frames(30);

        // Ten minutes away produce less than a tenth of the store: no menu.
        g.pause();
        // The last collection is set 600 seconds back while paused, so resume computes the
        // production.
        AGInformationManager.saveDouble(BoosterType.lastTimeCollectedProducedStarsKey, AGTime.currentSecondsTime() - 600);
        g.resume();
        g.frames(5);
        assertFalse(AG.EM().MM().menuShowingOrToCreate(GMMenu.Constants.StarsFactoryCollect));

        g.pause();
        // 7200 seconds is two hours, which should produce exactly twice starsPerHour.
        AGInformationManager.saveDouble(BoosterType.lastTimeCollectedProducedStarsKey, AGTime.currentSecondsTime() - 7200);
        g.resume();
        g.frames(5);
        assertEquals("StarsFactoryCollect", GameHarness.topMenu());
        long produced = BoosterType.producedStars(), before = stars();
        assertEquals(2 * BoosterType.starsPerHour(), produced);

        tap(topMenuView().managedButton);
        // Collecting pays the produced stars and closes the menu within 600 frames.
        assertTrue(g.describe(), playUntil(600, () -> stars() == before + produced && GameHarness.topMenu() == null));
        assertEquals(AGTime.currentSecondsTime(), AGInformationManager.getDouble(BoosterType.lastTimeCollectedProducedStarsKey, 0d), 5d);
        // Collecting resets the timestamp, so nothing is produced any more.
        assertEquals(0L, BoosterType.producedStars());
    }

    @Test
    public void backOpensTheCloseMenuClosesMenusAndTheCloseButtonEndsTheApp()
    {
        boot(true);
        g.frames(30);
        // Back with no menu showing opens the CloseApp menu.
        back();
        g.frames(3);
        assertEquals("CloseApp", GameHarness.topMenu());

        // Back with a menu open closes it and the game goes on.
        back();
        // Waits until no menu view is left on top.
        assertTrue(playUntil(600, () -> AG.EM().AM().buttonsMenuSuperior.size() == 0));
        assertNull(GameHarness.topMenu());
        assertFalse(g.activity.isFinishing());

        back();
        g.frames(3);
        assertEquals(g.describe(), AGMenus.Constants.CloseApp.value, AG.EM().MM().actualMenuShowed());
        // With no Close button, the failure message lists the buttons a tap can reach.
        AGElement close = find(topMenuView(), "Close");
        assertNotNull(g.buttons(), close);
        tap(close);
        assertTrue(g.activity.isFinishing());
    }

    /** The button of the top menu whose label is text. */
    static AGElement find(AGElement e, String text)
    {
        // QualeLin_2 elements are skipped, so the match is the enclosing button whose label
        // GameHarness.label finds.
        if (e instanceof RenlaLio.AGButton && !(e instanceof QualeLin.QualeLin_2) && text.equals(GameHarness.label(e))) return e;
        // Searches composed elements depth-first and returns the first match in order, or null
        // when none has the label.
        if (e instanceof TorlaNix.AGComposedElement && ((TorlaNix.AGComposedElement) e).elements != null)
            for (int i = 0; i < ((TorlaNix.AGComposedElement) e).elements.size(); i++)
            {
                AGElement f = find(((TorlaNix.AGComposedElement) e).elements.get(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
