package net.AddiktiveGames.androidengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import Menus.MainMenu;
import RalnoLix.AG;
import BrataTo.AGTime;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The start: after the loading screen the main view MainMenu is up and playing. */
@RunWith(GameRunner.class)
public class StartTest
{
    @Test
    public void loadingEndsInMainMenu()
    {
        GameHarness g = new GameHarness().start();
        // Back and touches while loading, before any view is up, are ignored.
        g.back();
        g.tap(160, 235);
        assertTrue("loading screen never ended: " + g.describe(), g.runUntilLoaded(2000));

        assertEquals(MainMenu.class, AG.EM().VM().actualView.getClass());
        assertTrue(AG.initializedCompleted);
        MainMenu main = (MainMenu) AG.EM().VM().actualView;
        assertNotNull(main.nivelActual);
        assertNotNull(main.cannon);

        // Still running frame after frame, and not paused.
        float session = AGTime.timeThisSession;
        g.frames(30);
        assertTrue(AGTime.timeThisSession > session);
        assertTrue(!g.activity.glView.pausedByAppState && !g.activity.glView.pausedByEngine);
        assertEquals(MainMenu.class, AG.EM().VM().actualView.getClass());
    }
}
