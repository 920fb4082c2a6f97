package net.AddiktiveGames.androidengine;

import static org.junit.Assert.*;

import BrinoLia.AGScreenManager;
import BraraTec.AGCurrency;
import Menus.TechnologiesMenu;
import NorleTix.Enhancers;
import RalnoLix.AG;
import RenlaLio.AGButton;
import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;
import TormeNex.AGGameArray;
import ZaltaZa.AGInformationManager;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import DallaTix.AGFB;
import ElveVik.ElveVik_2;
import DalneRex.DalneRex_2;
import DalteNex.AGMission;
import GameManager.GM;
import Menus.MainMenu;
import PelvaVan.AGLivesManager;
import QuataLin.AGMenus;
import QuataVio.AGViewManaged;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.junit.runner.RunWith;

/** Menus the game opens by their constants: technologies, lives, missions, leaderboard, Facebook. */
@RunWith(GameRunner.class)
public class EngineMenusTest
{
    /** The first-run tutorial frames a button, and while it does only that button takes touches: mark it done. */
    static void skipTutorial()
    {
        RuntimeEnvironment.getApplication().getSharedPreferences(ElveVik_2.PREFS_NAME, 0).edit().putInt("TutorialStepActual", 1).commit();
    }

    static GameHarness boot()
    {
        skipTutorial();
        GameHarness g = new GameHarness().start();
        assertTrue("loading screen never ended: " + g.describe(), g.runUntilLoaded(2000));
        return g;
    }

    /** Taps a point given in canvas units (y up). */
    static void tapCanvas(GameHarness g, float x, float y)
    {
        AGScreenManager scm = AG.EM().SCM();
        float k = scm.screenDensity / scm.screenRatio;
        g.tap(x * k, (scm.canvasHeight() - y) * k);
    }

    /** Frame time follows the wall clock: step frames until the condition holds (false after 20 s of game time at least). */
    static boolean waitFor(GameHarness g, BooleanSupplier c)
    {
        for (int i = 0; i < 1500 && !c.getAsBoolean(); i++) g.frame();
        return c.getAsBoolean();
    }

    /** Taps an element once it has stopped moving (menus slide in). */
    static void tapStill(GameHarness g, AGElement e)
    {
        waitStill(g, e);
        tapCanvas(g, e.shape.center.x, e.shape.center.y);
    }

    static String area(AGElement e)
    {
        BrabeRix.AG2DRect r = e.getArea();
        return r.origin.x + " " + r.origin.y + " " + r.size.width + " " + r.size.height;
    }

    static void waitStill(GameHarness g, AGElement e)
    {
        int still = 0;
        for (int i = 0; i < 1500 && still < 5; i++)
        {
            String a = area(e);
            g.frame();
            still = a.equals(area(e)) ? still + 1 : 0;
        }
    }

    /** Taps the button of the top menu whose label is text. */
    static void tapMenuButton(GameHarness g, String text)
    {
        AGGameArray top = AG.EM().AM().buttonsMenuSuperior;
        AGElement b = find(top.get(top.size() - 1), text);
        assertNotNull("no button " + text + " in " + g.buttons(), b);
        tapStill(g, b);
    }

    static AGElement find(AGElement e, String text)
    {
        if (e instanceof AGButton && text.equals(GameHarness.label(e))) return e;
        if (e instanceof AGComposedElement && ((AGComposedElement) e).elements != null)
        {
            AGGameArray c = ((AGComposedElement) e).elements;
            for (int i = 0; i < c.size(); i++) { AGElement f = find(c.get(i), text); if (f != null) return f; }
        }
        return null;
    }

    /** The menu's own buttons (its close button is a plain AGButton). */
    static void collect(AGElement e, java.util.List<AGElement> out)
    {
        if (e instanceof RenlaLio.AGComposedButton) out.add(e);
        if (e instanceof AGComposedElement && ((AGComposedElement) e).elements != null)
        {
            AGGameArray c = ((AGComposedElement) e).elements;
            for (int i = 0; i < c.size(); i++) collect(c.get(i), out);
        }
    }

    /** Taps a node of the scrolled technologies map (zoom 1). */
    static void tapMap(GameHarness g, Enhancers e)
    {
        waitStill(g, e.mapButtonRef);
        AGScreenManager scm = AG.EM().SCM();
        tapCanvas(g, e.x + scm.scrollingRect.origin.x, e.y + scm.scrollingRect.origin.y);
    }

    @Test
    public void technologiesWelcomeGivesSkillPointsAndAnEnhancerSpendsThem()
    {
        // A level-45 player who has never seen the technologies, ads on
        RuntimeEnvironment.getApplication().getSharedPreferences(ElveVik_2.PREFS_NAME, 0).edit().putLong("ActualLevelPlaying", 45L)
                .putBoolean("MostradoSubmenuCards_2", true).putBoolean("tutorial_bonifications", true).putBoolean("EnmarcadoDesafio", true)
                .putBoolean("Tutorial_upgrade_prestige", true).putLong("RuletaGiros_stat", 1).commit();
        GameHarness g = boot();
        MainMenu mm = MainMenu.ref;
        // Returning, the player first finds card gifts and the daily reward: Back closes each, else its first button
        for (int i = 0; i < 10 && waitFor(g, () -> GameHarness.topMenu() != null || !mm.technologiesButton.getIsHidden()) && GameHarness.topMenu() != null; i++)
        {
            String menu = GameHarness.topMenu();
            g.back();
            g.frames(40);
            if (menu.equals(GameHarness.topMenu()))
            {
                java.util.List<AGElement> buttons = new java.util.ArrayList<>();
                collect(topView(), buttons);
                tapStill(g, buttons.get(0));
            }
        }
        // The side button shows, framed the first time, and that is saved
        assertFalse(mm.technologiesButton.getIsHidden());
        assertSame(mm.technologiesButton, AG.EM().AM().elementoEnmarcado);
        assertTrue(AGInformationManager.getBoolean("PrimeraMuestraTecnologias", false));
        // On its own row: remove ads, built on it, moves to the row above
        waitStill(g, mm.technologiesButton);
        waitStill(g, mm.removeAdsButton);
        assertFalse(mm.removeAdsButton.isHidden);
        assertTrue(mm.removeAdsButton.shape.center.y - mm.technologiesButton.shape.center.y >= mm.technologiesButton.shape.size.height);
        tapStill(g, mm.technologiesButton);
        assertTrue(waitFor(g, () -> AG.EM().VM().actualView instanceof TechnologiesMenu && "TechnologiesMenuWelcome".equals(GameHarness.topMenu())));
        AGCurrency points = AG.EM().MMC().currencies.get(2);
        assertEquals(0L, (long) points.value.get());

        // Welcome OK: +10 skill points, saved, and the menu closes
        tapMenuButton(g, "Ok");
        assertTrue(waitFor(g, () -> GameHarness.topMenu() == null));
        assertEquals(10L, (long) points.value.get());
        assertEquals(10L, AGInformationManager.getLong("SkillPoints", 0));

        // The first node is selected; its upgrade costs 10 and is saved as its level
        TechnologiesMenu t = TechnologiesMenu.ref;
        Enhancers first = Enhancers.get(Enhancers.Constants.StarsEnhancer1);
        assertSame(first, t.selected);
        tapStill(g, t.upgradeButton);
        assertTrue(waitFor(g, () -> first.level == 1));
        assertEquals(1, AGInformationManager.getInt("StarsEnhancer1_level", 0));
        assertEquals(0L, (long) points.value.get());
        assertEquals(0L, AGInformationManager.getLong("SkillPoints", -1));

        // A tap on the next node (SelectEnhancer) selects it; it costs 10 again, and with no points left
        // the skill point store opens instead
        Enhancers next = Enhancers.get(Enhancers.Constants.PrestigeEnhancer0_5);
        tapMap(g, next);
        assertTrue(waitFor(g, () -> t.selected == next));
        tapStill(g, t.upgradeButton);
        assertTrue(waitFor(g, () -> "BuySkillPointsNeedCurrency".equals(GameHarness.topMenu())));
        assertEquals(0, next.level);
    }

    /** Opens a menu as its callers do and waits until it shows. */
    static void openMenu(GameHarness g, AGMenus.Constants menu)
    {
        AG.EM().MM().addMenu(AGMenus.get(menu), true);
        assertTrue(waitFor(g, () -> menu.name().equals(GameHarness.topMenu())));
    }

    static AGViewManaged topView()
    {
        AGGameArray top = AG.EM().AM().buttonsMenuSuperior;
        return (AGViewManaged) top.get(top.size() - 1);
    }

    @Test
    public void livesStoreOffersTheExpansionButUnpaidBillingExpandsNothing()
    {
        GameHarness g = boot();
        AGLivesManager lives = AG.EM().LM();
        openMenu(g, AGMenus.Constants.LivesStore);
        // Lives are a stub in this game: nothing to buy, the counter reads full
        assertEquals(0, lives.getLivesToBuy());
        assertEquals(DalneRex_2.shared().get("Full"), lives.getLivesTimeString());

        // The arrow (offered while the charm is not owned) slides to the expansion store; its buy
        // button starts the in-app purchase, which the billing stand-in leaves unpaid
        tapStill(g, topView().arrowDerecha);
        String buy = DalneRex_2.shared().get("Buy");
        assertTrue(waitFor(g, () -> find(topView(), buy) != null));
        tapMenuButton(g, buy);
        // Refused plainly: the failed-purchase menu shows and nothing is expanded
        assertTrue(waitFor(g, () -> "FailedPurchaseItem".equals(GameHarness.topMenu())));
        g.frames(30);
        assertFalse(AGInformationManager.getBoolean(AGLivesManager.livesExpandedKey, false));
        assertFalse(lives.haveCharmOfLive());
    }

    @Test
    public void missionsMenuOpensEmpty()
    {
        GameHarness g = boot();
        openMenu(g, AGMenus.Constants.Missions);
        assertEquals(0, AGMission.limit);
        assertEquals(0L, AGMission.availableRewards());
        g.back();
        assertTrue(waitFor(g, () -> GameHarness.topMenu() == null));
    }

    /** AppDelegate whose not-connected game-services stand-in counts the sign-in requests. */
    public static class CountingDelegate extends AppDelegate
    {
        int logins, opened;
        @Override public void gameCenterLogin(boolean showUI) { logins++; }
        @Override public void openGameCenterLeaderboard() { opened++; }
        @Override public void openGameCenterAchievements() { opened++; }
    }

    @Test
    public void leaderboardAndAchievementsAskForLoginWhenNotConnected()
    {
        skipTutorial();
        GameHarness g = new GameHarness();
        if (AG.initialized) { AG.shutDown(); DalneRex_2.shutDown(); }
        CountingDelegate d = Robolectric.buildActivity(CountingDelegate.class).setup().get();
        g.activity = d;
        g.width = d.getResources().getDisplayMetrics().widthPixels;
        g.height = d.getResources().getDisplayMetrics().heightPixels;
        d.glView.onSurfaceCreated(g.gl, null);
        d.glView.onSurfaceChanged(g.gl, g.width, g.height);
        assertTrue(g.runUntilLoaded(2000));

        // Not connected: the sign-in is asked for, and neither a board nor the chooser menu opens
        GM.G().openGameCenter();
        g.frames(5);
        assertEquals(1, d.logins);
        assertNull(GameHarness.topMenu());

        // The chooser menu's leaderboard and achievements buttons also ask for the sign-in only
        openMenu(g, AGMenus.Constants.OpenLeaderBoardOrAchievements);
        java.util.List<AGElement> buttons = new java.util.ArrayList<>();
        collect(topView(), buttons);
        assertEquals(2, buttons.size());
        for (AGElement b : buttons) tapStill(g, b);
        assertTrue(waitFor(g, () -> d.logins == 3));
        assertEquals(0, d.opened);
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void facebookConnectIsCancelledAndSharingFallsBackToTheChooser()
    {
        GameHarness g = boot();
        openMenu(g, AGMenus.Constants.Facebook);
        // The login starts (loggingIn) and the stand-in's cancel arrives on a later frame
        AGGameArray top = AG.EM().AM().buttonsMenuSuperior;
        AGElement connect = find(top.get(top.size() - 1), DalneRex_2.shared().get("Connect"));
        waitStill(g, connect);
        AGScreenManager scm = AG.EM().SCM();
        float k = scm.screenDensity / scm.screenRatio;
        g.touch(android.view.MotionEvent.ACTION_DOWN, connect.shape.center.x * k, (scm.canvasHeight() - connect.shape.center.y) * k);
        g.frame();
        g.touch(android.view.MotionEvent.ACTION_UP, connect.shape.center.x * k, (scm.canvasHeight() - connect.shape.center.y) * k);
        boolean started = AGFB.sharedFB().loggingIn;
        for (int i = 0; i < 100 && !started; i++) { g.frame(); started = AGFB.sharedFB().loggingIn; }
        assertTrue(started);
        g.frames(5);
        // The never-signed-in stand-in cancels the login: still disconnected, free to try again
        assertFalse(AGFB.sharedFB().isConnected());
        assertFalse(AGFB.sharedFB().loggingIn);
        assertEquals("Facebook", GameHarness.topMenu());

        // Sharing the score goes through the system chooser with the text and link
        MainMenu.ref.shareFinishedGame();
        Intent chooser = shadowOf(g.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://share.example/game"));
    }

    /** The requests manager, counting the request dialogs' answers. */
    public static class CountingRequests extends DallaTix.AGFBRequestsManager
    {
        int sent, notSent;
        @Override public void requestDialogCorrect(String answer) { sent++; }
        @Override public void requestDialogError(String answer) { notSent++; }
    }

    /** The requests inbox, invite, ask for and send lives (menus opened by their constants), against the never-signed-in stand-in. */
    @Test
    public void facebookRequestsInviteAskAndSendAreNotSentWithoutASession()
    {
        GameHarness g = boot();
        CountingRequests rm = new CountingRequests();
        AGFB.sharedFB().RM = rm;
        // The requests inbox is empty: it offers to invite friends, which opens the invite selector
        openMenu(g, AGMenus.Constants.PeticionesMenu);
        tapMenuButton(g, DalneRex_2.shared().get("InviteFriends"));
        assertTrue(waitFor(g, () -> "FBInviteFriends".equals(GameHarness.topMenu())));

        // Invite, ask for lives, send lives: each send button opens the request dialog, which the
        // never-signed-in stand-in cancels: nothing is sent and the selector closes (back to the inbox for the invite)
        String[][] menus = {{"FBInviteFriends", "invite"}, {"FBAskForLives", "send"}, {"FBSendLives", "send"}};
        for (int i = 0; i < menus.length; i++)
        {
            if (i > 0) openMenu(g, AGMenus.Constants.valueOf(menus[i][0]));
            String send = QualeLin.AGBasicString.capitalize(DalneRex_2.shared().get(menus[i][1]) + "!");
            tapMenuButton(g, send);
            int n = i + 1;
            assertTrue(menus[i][0], waitFor(g, () -> rm.notSent == n && !menus[n - 1][0].equals(GameHarness.topMenu())));
            assertFalse(AGFB.sharedFB().isShowingRequestDialog);
        }
        assertEquals(0, rm.sent);
        assertFalse(AGFB.sharedFB().isConnected());
    }
}
