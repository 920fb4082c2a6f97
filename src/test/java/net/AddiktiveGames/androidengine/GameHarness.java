package net.AddiktiveGames.androidengine;

import static org.robolectric.Shadows.shadowOf;

import RalnoLix.AG;
import DalneRex.DalneRex_2;
import BraraTec.AGCurrency;
import QuataLin.AGMenus;
import NorleTix.GMMenu;
import Menus.MainMenu;
import BrinoLia.AGScreenManager;
import QualeLin.QualeLin_2;
import RenlaLio.AGButton;
import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;
import TormeNex.AGGameArray;

import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL10Ext;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;
import javax.microedition.khronos.opengles.GL11ExtensionPack;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Boots AppDelegate under Robolectric and plays the GL renderer frame by frame (used by GameHost and the tests). */
public class GameHarness
{
    public static final long FRAME_MS = 16;

    public ActivityController<AppDelegate> controller;
    public AppDelegate activity;
    public final GL10 gl = glProxy();
    public int width, height;
    long lastFrame;

    /** A GL that does nothing: every call returns 0, false or null. */
    public static GL10 glProxy()
    {
        return (GL10) Proxy.newProxyInstance(GameHarness.class.getClassLoader(),
                new Class<?>[]{GL10.class, GL10Ext.class, GL11.class, GL11Ext.class, GL11ExtensionPack.class},
                (proxy, method, args) -> {
                    Class<?> r = method.getReturnType();
                    if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
                    if (method.getName().equals("equals")) return proxy == args[0];
                    if (method.getName().equals("toString")) return "GLProxy";
                    if (r == boolean.class) return false;
                    if (r == int.class) return 0;
                    if (r == float.class) return 0f;
                    if (r == long.class) return 0L;
                    if (r == double.class) return 0d;
                    if (r == short.class) return (short) 0;
                    if (r == byte.class) return (byte) 0;
                    if (r == char.class) return (char) 0;
                    return null;
                });
    }

    /** Creates, starts and resumes the Activity, then creates and sizes the GL surface as the GL thread would. */
    public GameHarness start()
    {
        // A restart within a test (GameRunner gives each test its own class loader) finds the engine singletons set.
        if (AG.initialized)
        {
            AG.shutDown();
            DalneRex_2.shutDown();
        }
        // A device has been up a while before the game starts (SystemClock starts near 0 in a new sandbox).
        else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        controller = Robolectric.buildActivity(AppDelegate.class).setup();
        activity = controller.get();
        DisplayMetrics m = activity.getResources().getDisplayMetrics();
        width = m.widthPixels;
        height = m.heightPixels;
        activity.glView.onSurfaceCreated(gl, null);
        activity.glView.onSurfaceChanged(gl, width, height);
        return this;
    }

    /** One frame: the UI thread runs what is due after FRAME_MS, then the renderer draws and updates. */
    public void frame()
    {
        // The engine times its frames by the wall clock: each frame lasts at least FRAME_MS, as on a device.
        long wait = lastFrame + FRAME_MS - System.currentTimeMillis();
        if (wait > 0)
        {
            try { Thread.sleep(wait); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        lastFrame = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
        activity.glView.onDrawFrame(gl);
    }

    public void frames(int n)
    {
        for (int i = 0; i < n; i++) frame();
    }

    /** Steps frames until the loading screen is gone; false if it is still up after maxFrames. */
    public boolean runUntilLoaded(int maxFrames)
    {
        for (int i = 0; i < maxFrames; i++)
        {
            if (loaded()) return true;
            frame();
        }
        return loaded();
    }

    public boolean loaded()
    {
        return AG.EM().VM().actualView != null && !AG.EM().VM().changingView;
    }

    /** Touch in screen pixels (y down), as the system delivers it to the Activity. */
    public void touch(int action, float x, float y)
    {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        activity.dispatchTouchEvent(e);
        e.recycle();
        glSync();
    }

    /** AppDelegate hands touches and Back to the GL view's own thread (queueEvent): wait until that thread has run them. */
    public void glSync()
    {
        CountDownLatch done = new CountDownLatch(1);
        activity.glView.queueEvent(done::countDown);
        try
        {
            if (!done.await(10, TimeUnit.SECONDS)) throw new AssertionError("GL thread stuck");
        }
        catch (InterruptedException ex)
        {
            throw new AssertionError(ex);
        }
    }

    public void tap(float x, float y)
    {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    public void drag(float x1, float y1, float x2, float y2)
    {
        final int steps = 10;
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        frame();
        for (int i = 1; i <= steps; i++)
        {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
            frame();
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        frame();
    }

    public void back()
    {
        activity.onBackPressed();
        glSync();
        frame();
    }

    public void pause()
    {
        controller.pause();
    }

    public void resume()
    {
        controller.resume();
        frame();
    }

    /** Name of the menu on top, or null when none is showing. */
    public static String topMenu()
    {
        int id = AG.EM().MM().actualMenuShowed();
        if (id < 0) return null;
        for (AGMenus.Constants c : AGMenus.Constants.values()) if (c.value == id) return c.name();
        for (GMMenu.Constants c : GMMenu.Constants.values()) if (c.value == id) return c.name();
        return "#" + id;
    }

    /** The buttons a tap can reach now (the top menu's, else the touchable arrays'), with their centres in screen pixels. */
    public String buttons()
    {
        StringBuilder s = new StringBuilder();
        AGGameArray top = AG.EM().AM().buttonsMenuSuperior;
        if (AG.EM().MM().isShowingMenu && top.size() > 0) listButtons(top.get(top.size() - 1), s);
        else
            for (int i = 0; i < AG.EM().AM().arrayOfArrays.size(); i++)
            {
                AGGameArray a = AG.EM().AM().arrayOfArrays.get(i);
                if (a.isAffectedByTouches) for (int j = 0; j < a.size(); j++) listButtons(a.get(j), s);
            }
        return s.toString();
    }

    void listButtons(AGElement e, StringBuilder s)
    {
        if (e == null) return;
        if (e instanceof AGButton && !(e instanceof QualeLin_2))
        {
            AGScreenManager scm = AG.EM().SCM();
            float k = scm.screenDensity / scm.screenRatio;
            String label = label(e);
            s.append(String.format("  %s%s at %.0f %.0f%n", e.getClass().getSimpleName(), label == null ? "" : " \"" + label + "\"",
                    e.shape.center.x * k, (scm.canvasHeight() - e.shape.center.y) * k));
        }
        if (e instanceof AGComposedElement && ((AGComposedElement) e).elements != null)
        {
            AGGameArray c = ((AGComposedElement) e).elements;
            for (int i = 0; i < c.size(); i++) listButtons(c.get(i), s);
        }
    }

    static String label(AGElement e)
    {
        if (e instanceof QualeLin_2 && ((QualeLin_2) e).text != null) return ((QualeLin_2) e).text.get();
        if (e instanceof AGComposedElement && ((AGComposedElement) e).elements != null)
        {
            AGGameArray c = ((AGComposedElement) e).elements;
            for (int i = 0; i < c.size(); i++) { String l = label(c.get(i)); if (l != null && !l.isEmpty()) return l; }
        }
        return null;
    }

    /** What the screen holds, one line. */
    public String describe()
    {
        StringBuilder s = new StringBuilder();
        Object view = AG.EM().VM().actualView;
        s.append("view=").append(view == null ? "none" : view.getClass().getSimpleName());
        if (!loaded()) s.append(" (loading)");
        if (activity.glView.pausedByAppState || activity.glView.pausedByEngine) s.append(" (paused)");
        s.append(" menu=").append(topMenu());
        if (view instanceof MainMenu && ((MainMenu) view).nivelActual != null)
            s.append(" level=").append(((MainMenu) view).nivelActual.get());
        AGCurrency stars = AG.EM().MMC().primary, gems = AG.EM().MMC().secondary;
        if (stars != null) s.append(" stars=").append(stars.value.get());
        if (gems != null) s.append(" gems=").append(gems.value.get());
        s.append(" screen=").append(width).append('x').append(height).append("px");
        return s.toString();
    }
}
