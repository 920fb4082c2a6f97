/*
 * Plays the game from a fresh start through the test harness and checks the options menu and the
 * player services behind it. Each test calls boot(), most then clear the first-run framing with
 * passTutorial(), and open the options by tapping the gear's fixed screen spot. Buttons are found
 * by label in the element tree of the top-most menu. They are tapped at their centre after canvas
 * units are converted to screen pixels. Results are read from saved preferences through
 * AGInformationManager, from engine state through AG.EM(), and from Robolectric shadows for
 * alarms, started activities and installed packages.
 */
package net.AddiktiveGames.androidengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import AGMainViewInterface.AGMainViewInterface;
import BrinoLia.AGScreenManager;
import DalneRex.DalneRex_2;
import Menus.MainMenu;
import NorleTix.BoosterType;
import NorleTix.Skins;
import QualeLin.QualeLin_2;
import QuavaNo.AGAdsPrivacy;
import QuavaNo.QuavaNo_2;
import RalnoLix.AG;
import RenlaLio.AGToggleButton;
import RenlaLio.AGButton;
import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;
import TormeNex.AGGameArray;
import ZaltaZa.AGInformationManager;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The options menu (gear, top left) and the player services it and the engine offer, run from the start. */
@RunWith(GameRunner.class)
public class OptionsTest
{
    /**
     * The current harness. JUnit makes a new test instance per test, so this is null until the
     * test's first boot; boot() uses that to tell a first start from a restart that must keep
     * saved data.
     */
    GameHarness g;

    /** A test's first boot starts from empty saved data: AGInformationManager keeps the prefs of the first test of the class. */
    GameHarness boot()
    {
        // Preferences are emptied only on a test's first boot, and only once AG is initialized.
        // Later boots in the same test keep what was saved, which is how the tests check that
        // choices last across a restart.
        if (g == null && AG.initialized) AGInformationManager.editor.clear().commit();
        g = new GameHarness().start();
        // Fails with the harness's description of the screen when loading does not finish within
        // the limit.
        assertTrue("loading never ended: " + g.describe(), g.runUntilLoaded(2000));
        g.frames(5);
        return g;
    }

    /** First start frames the Speed upgrade: the player taps it (too few stars: the gems offer opens) and closes what opened. */
    void passTutorial()
    {
        // The framed element may be absent, for example when the tutorial step was already saved;
        // then only the menus are closed.
        AGElement framed = AG.EM().AM().elementoEnmarcado;
        if (framed != null) tap(framed);
        g.frames(30);
        // Backs out of whatever the tap opened. The cap of five keeps the loop finite if back
        // never empties the menu stack.
        for (int i = 0; i < 5 && GameHarness.topMenu() != null; i++) { g.back(); g.frames(30); }
    }

    void openOptions()
    {
        // The gear sits at this fixed pixel spot in the top-left corner, so the tap does not
        // depend on any element lookup.
        g.tap(14, 18);
        g.frames(30);
        assertEquals("Options", GameHarness.topMenu());
    }

    /** Taps an element at its centre, scrolling the menu list up first when it lies below the screen. */
    void tap(AGElement e)
    {
        AGScreenManager scm = AG.EM().SCM();
        // k turns canvas units into screen pixels, and canvas y grows upward, so screen y is
        // (canvasHeight − y)·k. For example, with canvasHeight 800, centre y 100 and k 2, screen y
        // is 1400; on a 1280-pixel screen that is past 1220, so the list is dragged.
        float k = scm.screenDensity / scm.screenRatio;
        for (int i = 0; i < 5 && (scm.canvasHeight() - e.shape.center.y) * k > g.height - 60; i++)
        {
            // An upward drag from 70% to 40% of the height scrolls the list. The element's
            // position is read again on each pass, because scrolling moves it.
            g.drag(g.width / 2f, g.height * 0.7f, g.width / 2f, g.height * 0.4f);
            g.frames(30);
        }
        g.tap(e.shape.center.x * k, (scm.canvasHeight() - e.shape.center.y) * k);
        // Sixty frames let the tap's actions and any menu it opens finish before the caller
        // asserts.
        g.frames(60);
    }

    /** The button of the top menu whose label is the given text. */
    static AGButton button(String label)
    {
        AGGameArray top = AG.EM().AM().buttonsMenuSuperior;
        // The last entry of buttonsMenuSuperior is the menu on top. With no menu open, b stays
        // null and the assertion names the current top menu.
        AGButton b = top.size() == 0 ? null : find(top.get(top.size() - 1), label);
        assertNotNull("no button " + label + " in " + GameHarness.topMenu(), b);
        return b;
    }

    static AGButton find(AGElement e, String label)
    {
        // The label match ignores case, and an element is checked before its children, so the
        // first match in depth-first order wins.
        if (e instanceof AGButton && label.equalsIgnoreCase(GameHarness.label(e))) return (AGButton) e;
        if (e instanceof AGComposedElement && ((AGComposedElement) e).elements != null)
        {
            AGGameArray c = ((AGComposedElement) e).elements;
            for (int i = 0; i < c.size(); i++) { AGButton r = find(c.get(i), label); if (r != null) return r; }
        }
        return null;
    }

    static AGToggleButton toggleOf(AGButton row)
    {
        // Expects the row to be a composed element and returns its first toggle child; any other
        // row fails here.
        AGGameArray c = ((AGComposedElement) row).elements;
        for (int i = 0; i < c.size(); i++) if (c.get(i) instanceof AGToggleButton) return (AGToggleButton) c.get(i);
        throw new AssertionError("row without switch");
    }

    @Test
    public void languageChangeReloadsStringsRebuildsViewAndLasts()
    {
        boot();
        passTutorial();
        // Kept to prove that the language change builds a new main view, not the same object.
        Object before = AG.EM().VM().actualView;
        openOptions();
        tap(button("English"));
        tap(button("Fran\u00e7ais"));

        assertEquals("fr", AGInformationManager.getString(DalneRex_2.selectedLanguageKey, ""));
        assertEquals("confidentialit\u00e9", DalneRex_2.shared().get("privacy"));
        // Changing the language goes through loading again before the new view exists.
        assertTrue(g.runUntilLoaded(2000));
        assertNotSame(before, AG.EM().VM().actualView);
        assertEquals(MainMenu.class, AG.EM().VM().actualView.getClass());
        assertNull(GameHarness.topMenu());

        // This restart keeps preferences, so the language read back comes from saved data.
        boot();
        assertEquals("fr", DalneRex_2.shared().selectedLanguage.iso639_1);
        assertEquals("Noter le jeu", DalneRex_2.shared().get("RateGame"));
    }

    @Test
    public void soundToggleFlipsMusicAndEffectsAndSaves()
    {
        boot();
        passTutorial();
        openOptions();
        tap(toggleOf(button("Sound")));
        // Each default is the opposite of the expected value, so a missing key would fail the
        // assertion.
        assertFalse(AGInformationManager.getBoolean("MusicStatus", true));
        assertFalse(AGInformationManager.getBoolean("SFXStatus", true));
        assertFalse(AG.EM().SM().musicStatus);

        tap(toggleOf(button("Sound")));
        assertTrue(AGInformationManager.getBoolean("MusicStatus", false));
        assertTrue(AGInformationManager.getBoolean("SFXStatus", false));
    }

    @Test
    public void notificationsToggleGatesTheReminders()
    {
        boot();
        passTutorial();
        // The Robolectric shadow of AlarmManager records every alarm the game schedules.
        AlarmManager alarms = (AlarmManager) g.activity.getSystemService(Context.ALARM_SERVICE);
        g.pause();
        // With notifications on by default, pausing must schedule reminders.
        assertFalse("reminders scheduled on pause", shadowOf(alarms).getScheduledAlarms().isEmpty());

        boot();
        openOptions();
        tap(toggleOf(button("Notifications")));
        assertFalse(AGInformationManager.getBoolean(AGMainViewInterface.notificationsKey, true));
        g.pause();
        // The same shadow still holds any alarms from the first pause, so this passes only if
        // pausing with notifications off leaves no alarm scheduled.
        assertTrue("reminders left while notifications are off", shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void themeSelectSavesSkinAndRecolours()
    {
        boot();
        passTutorial();
        openOptions();
        tap(button("Themes"));
        // The skin button is found by its name in the current language, not by a fixed text.
        tap(button(DalneRex_2.shared().get(Skins.getByNum(2).nameKey)));

        assertEquals(2, AGInformationManager.getInt(Skins.savedSkinKey, -1));
        // assertSame requires the main menu to use the skin's own colour objects.
        assertSame(Skins.getByNum(2).backgroundColor, MainMenu.ref.backgroundColor);
        assertSame(Skins.getByNum(2).gameColor, MainMenu.ref.gameColor);
    }

    @Test
    public void tutorialFramesSpeedOnceAndIsNotRepeated()
    {
        boot();
        // No passTutorial here: on a fresh start the Speed booster button must be the framed
        // element.
        AGElement framed = AG.EM().AM().elementoEnmarcado;
        assertSame(BoosterType.get(BoosterType.Constants.FasterLaunch).refButton, framed);
        assertEquals(1, AGInformationManager.getInt("TutorialStepActual", 0));
        assertTrue(AGInformationManager.getBoolean("tutorial_step_completed_0", false));
        // While framed, a tap elsewhere (the gear) does nothing.
        g.tap(14, 18);
        g.frames(30);
        assertNull(GameHarness.topMenu());
        // The gear tap changed nothing: no menu opened and the frame stays on the same element.
        assertSame(framed, AG.EM().AM().elementoEnmarcado);

        tap(framed);
        assertNull(AG.EM().AM().elementoEnmarcado);

        boot();
        g.frames(30);
        // After a restart the saved tutorial step stops the frame from coming back.
        assertNull(AG.EM().AM().elementoEnmarcado);
        assertEquals(1, AGInformationManager.getInt("TutorialStepActual", 0));
    }

    /** The editable texts of the top menu, in the order they were built. */
    static void editables(AGElement e, List<QualeLin_2> out)
    {
        // Fields are collected depth-first, so list order matches the order the menu built them
        // in.
        if (e instanceof QualeLin_2 && ((QualeLin_2) e).isEditable) out.add((QualeLin_2) e);
        if (e instanceof AGComposedElement && ((AGComposedElement) e).elements != null)
        {
            AGGameArray c = ((AGComposedElement) e).elements;
            for (int i = 0; i < c.size(); i++) editables(c.get(i), out);
        }
    }

    /** Taps a text field, types into the edit box it opens and presses Done. */
    void type(QualeLin_2 field, String text)
    {
        tap(field);
        assertEquals("TextInput", GameHarness.topMenu());
        // textFieldRef is the one edit box the tapped field opened. Done commits its text back to
        // the field.
        QualeLin_2.textFieldRef.setText(text);
        QualeLin_2.textFieldRef.onEditorAction(EditorInfo.IME_ACTION_DONE);
        g.frames(60);
    }

    @Test
    public void contactUsStartsTheMailIntentOnlyWhenComplete()
    {
        boot();
        passTutorial();
        // A mail app on the device.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "com.example.mail";
        mailApp.activityInfo.name = "Compose";
        // Robolectric's package manager is told that an app answers a SENDTO mailto intent, so the
        // game finds a mail app to hand the message to.
        shadowOf(g.activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);

        openOptions();
        tap(button("Contact us"));
        assertEquals("ContactUs", GameHarness.topMenu());
        AGGameArray top = AG.EM().AM().buttonsMenuSuperior;
        List<QualeLin_2> fields = new ArrayList<>();
        editables(top.get(top.size() - 1), fields);
        // In order, the three fields are the sender's name, the subject and the message.
        assertEquals(3, fields.size());
        type(fields.get(0), "Ana");
        type(fields.get(1), "Cards");
        // Sent with a message under the 30 characters its badge asks for: refused, nothing started.
        type(fields.get(2), "It does not work.");
        tap(button("Send"));
        assertEquals("ContactUs", GameHarness.topMenu());
        // A null here means no activity was started by the refused send.
        assertNull(shadowOf(g.activity).getNextStartedActivity());

        type(fields.get(2), "The third card slot does not open for me.");
        tap(button("Send"));
        Intent chooser = shadowOf(g.activity).getNextStartedActivity();
        assertNotNull(chooser);
        // The started intent is a chooser; the mail intent travels inside it as EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Cards", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the name, a blank line, then the message.
        assertEquals("Ana\n\nThe third card slot does not open for me.", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateGameShowsOnceEnoughLevelsThenLaterDefersAndRateOpensStore()
    {
        boot();
        passTutorial();
        // Prestige asks for a rating (AG.rateGame) after saving the highest level; below 25 it is not asked.
        AGInformationManager.saveLong("max_reached_world_1", 20L);
        AG.EM().rateGame();
        g.frames(60);
        assertNull(GameHarness.topMenu());

        // At 30, above the threshold of 25, the same call now opens the menu.
        AGInformationManager.saveLong("max_reached_world_1", 30L);
        AG.EM().rateGame();
        g.frames(60);
        assertEquals("RateGame", GameHarness.topMenu());
        tap(button("Later"));
        assertNull(GameHarness.topMenu());
        // Later only defers the request; the game is not marked as rated.
        assertFalse(AGInformationManager.getBoolean("gameIsRated", false));
        // Deferred: the counter runs to 100 and wraps to 0 (99 calls), the call after asks again.
        for (int i = 0; i < 99; i++) AG.EM().rateGame();
        g.frames(60);
        assertNull(GameHarness.topMenu());
        AG.EM().rateGame();
        g.frames(60);
        assertEquals("RateGame", GameHarness.topMenu());

        tap(button("Rate it"));
        // Rate it marks the game as rated and opens the store page of this package through a
        // market: URI.
        assertTrue(AGInformationManager.getBoolean("gameIsRated", false));
        Intent store = shadowOf(g.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + g.activity.getPackageName(), store.getDataString());
    }

    @Test
    public void moreGamesOpensTheStorePageOfAPromotedApp()
    {
        boot();
        passTutorial();
        openOptions();
        tap(button("More games"));
        assertEquals("InterstitialAGLocalPromotions", GameHarness.topMenu());
        tap(button("Download"));
        Intent store = shadowOf(g.activity).getNextStartedActivity();
        // The promoted app's store page opens through a market: URI.
        assertEquals("market://details?id=com.example.othergame", store.getDataString());

        // Once installed, the app is no longer promoted: nothing opens.
        shadowOf(g.activity.getPackageManager()).installPackage(newPackage("com.example.othergame"));
        // Closes the promotion and any menus under it before the options are opened again.
        for (int i = 0; i < 5 && GameHarness.topMenu() != null; i++) { g.back(); g.frames(30); }
        openOptions();
        tap(button("More games"));
        // With the promoted app installed, More games leaves the player in Options and starts
        // nothing.
        assertEquals("Options", GameHarness.topMenu());
        assertNull(shadowOf(g.activity).getNextStartedActivity());
    }

    static android.content.pm.PackageInfo newPackage(String name)
    {
        // Only the package name is set; that is all installPackage needs here to list the app as
        // installed.
        android.content.pm.PackageInfo p = new android.content.pm.PackageInfo();
        p.packageName = name;
        return p;
    }

    @Test
    public void privacyAskedOnceInTheEuAndTheAnswerHandedToAds()
    {
        // The device locale is saved and restored in finally, so later tests do not run under
        // Spain's locale.
        Locale device = Locale.getDefault();
        Locale.setDefault(new Locale("es", "ES"));
        try
        {
            boot();
            g.frames(60);
            // Waits up to 20 rounds of 30 frames for the privacy menu to come up.
            for (int i = 0; i < 20 && !"AdsPrivacy".equals(GameHarness.topMenu()); i++) g.frames(30);
            assertEquals("AdsPrivacy", GameHarness.topMenu());
            assertTrue(AGInformationManager.getBoolean("askedPrivacyInitial", false));
            // The ads SDK got the answer (consent until the player says otherwise) before it started.
            assertTrue(AGInformationManager.getBoolean(AGAdsPrivacy.userConsentsPrivacyDataKey, false));
            tap(button(DalneRex_2.shared().get("accept")));
            assertNull(GameHarness.topMenu());

            // The saved flag from the first start stops the privacy menu from being asked again.
            boot();
            g.frames(120);
            assertFalse("AdsPrivacy".equals(GameHarness.topMenu()));
            // The options keep a privacy row that shows the menu again.
            passTutorial();
            openOptions();
            tap(button(DalneRex_2.shared().get("privacy")));
            assertEquals("AdsPrivacy", GameHarness.topMenu());
        }
        finally
        {
            Locale.setDefault(device);
        }
    }

    @Test
    public void privacyNotAskedOutsideTheEu()
    {
        Locale device = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try
        {
            boot();
            g.frames(120);
            assertFalse("AdsPrivacy".equals(GameHarness.topMenu()));
            assertFalse(AGInformationManager.getBoolean("askedPrivacyInitial", false));
            passTutorial();
            openOptions();
            AGGameArray top = AG.EM().AM().buttonsMenuSuperior;
            // find is used instead of button() because button() fails when a label is missing, and
            // here missing is the expected result.
            assertNull(find(top.get(top.size() - 1), DalneRex_2.shared().get("privacy")));
        }
        finally
        {
            Locale.setDefault(device);
        }
    }

    @Test
    public void restorePurchasesAsksBillingWhichOwnsNothing() throws Exception
    {
        boot();
        passTutorial();
        // The gem count before restoring; a billing service that owns nothing must leave it
        // unchanged.
        long gems = AG.EM().MMC().secondary.value.get();
        openOptions();
        tap(button("Restore purchases"));
        assertNotNull(button("Restore"));
        tap(button("Restore"));
        // Waits in real time, then runs frames, before checking that the restore granted nothing.
        Thread.sleep(300);
        g.frames(30);
        assertEquals(gems, (long) AG.EM().MMC().secondary.value.get());
        // Ads stay on, so no ad-removal purchase was restored.
        assertTrue(QuavaNo_2.adsEnabled);
        assertEquals("Options", GameHarness.topMenu());
    }
}
