/*
 * Connects the Android Activity to the game engine. onCreate sets the global context, records the
 * first-load time, builds the GL view at screen pixel size with a full-size RelativeLayout above
 * it, and starts the services. Lifecycle calls fan out to the GL view, the current view,
 * currencies, the game and analytics. Touch and Back events are copied on the UI thread, then run
 * on the GL thread through queueEvent. Every use of the engine's view state is synchronized on the
 * AG.EM().VM() object.
 */
package net.AddiktiveGames.androidengine;

import RalnoLix.AG;

import QuateRio.AGGLSurfaceView;

import BrabeRix.AG2DSize;

import BrataTo.AGTime;

import BrinoLia.AGScreenManager;

import ElveVik.ElveVik_2;

import GameManager.GM;

import DallaTix.AGFB;

import PrileRel.AGAnalytics;

import Talmelio.Talmelio_2;

import Drateno.AGYodo1Manager;

import TorraVia.TorraVia_2;

import ZaltaZa.AGInformationManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Host Activity: builds the GL view (which starts the engine) and forwards lifecycle, Back, touches and pinch to it.
 */
public class AppDelegate extends Activity
{
    /**
     * Serves two roles: lifecycle target, and the queue that moves input work onto its own thread.
     */
    public AGGLSurfaceView glView;
    ScaleGestureDetector scaleDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must be set before anything loads AGInformationManager or AGTime.
        AG.context = this;
        AG.mainActivity = this;

        AGTime.timeFirstLoad = AGTime.currentSecondsTimeDevice();
        AGTime.returnApp();

        // ImageLoader must be initialized once before any image is displayed through it.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        // The engine expects the screen size in pixels.
        DisplayMetrics m = getResources().getDisplayMetrics();
        glView = new AGGLSurfaceView(this, AG2DSize.AG2DSizeMake(m.widthPixels, m.heightPixels));

        // A FrameLayout draws later children on top, so textLayout, added second, covers glView.
        // Its id lets other code find it.
        FrameLayout root = new FrameLayout(this);
        root.addView(glView);
        RelativeLayout textLayout = new RelativeLayout(this);
        textLayout.setId(ElveVik_2.textLayoutId);
        root.addView(textLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        AGAnalytics.shared().onCreate();
        Talmelio_2.shared().initialize(this);
        AGYodo1Manager.shared().initialize();

        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener()
        {
            @Override
            public boolean onScale(ScaleGestureDetector detector)
            {
                // Pinch runs on the UI thread but takes the same VM lock as touch and Back
                // handling, so zoom never overlaps their processing.
                synchronized (AG.EM().VM()) { AG.EM().SCM().zoom(detector); }
                return true;
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // onResumeByEngine must run while pausedByAppState is still set, so the time away is applied.
        glView.onResumeByEngine();
        glView.onResume();
        synchronized (AG.EM().VM())
        {
            if (AG.EM().VM().actualView != null) AG.EM().VM().actualView.onResume();
        }
        AGAnalytics.shared().onResume();
        TorraVia_2.onResume();
    }

    @Override
    protected void onPause()
    {
        // The engine is paused first. glView.onPause runs only after notifications, time in app
        // and analytics are handled.
        glView.onPauseByEngine();
        synchronized (AG.EM().VM())
        {
            if (AG.EM().VM().actualView != null) AG.EM().VM().actualView.onPause();
        }
        AG.EM().MMC().onPause();
        GM.G().onPause();
        GM.G().addLocalNotifications();
        // Saved on every pause, so the stored value is at most one session out of date.
        AGInformationManager.saveFloat("timeInvertedInApp", AGTime.timeInApp);
        AGAnalytics.shared().onPause();
        TorraVia_2.onPause();
        glView.onPause();
        super.onPause();
    }

    // The game shows its own close menu, so the Activity is never finished from here.
    @Override
    public void onBackPressed()
    {
        // Back is handled on the GL thread, under the VM lock, like touches.
        glView.queueEvent(new Runnable()
        {
            public void run()
            {
                synchronized (AG.EM().VM()) { if (AG.EM().VM().actualView != null) AG.EM().VM().actualView.onBackPressed(); }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        scaleDetector.onTouchEvent(event);
        // Action and coordinates are copied into finals now, because Android may recycle the
        // MotionEvent after this method returns.
        final int action = event.getActionMasked();
        final float x = event.getX(), y = event.getY();
        glView.queueEvent(new Runnable()
        {
            public void run() { touch(action, x, y); }
        });
        // Returning true consumes every event, so the rest of the gesture keeps arriving here.
        return true;
    }

    // Only the first pointer reaches the engine, and only once a view is up.
    void touch(int action, float x, float y)
    {
        synchronized (AG.EM().VM())
        {
            if (AG.EM().VM().actualView == null) return;
            AGScreenManager scm = AG.EM().SCM();
            // The previous points are shifted before the current ones are overwritten. The point
            // is then converted twice: once without zoom and once with it.
            scm.setPreviousPoints();
            scm.originalPreviousPoint.x = scm.originalPoint.x;
            scm.originalPreviousPoint.y = scm.originalPoint.y;
            scm.originalPoint.x = x;
            scm.originalPoint.y = y;
            scm.convertPointToOpenglWithZoom(false, x, y, scm.point);
            scm.convertPointToOpenglWithZoom(true, x, y, scm.pointZoom);

            if (action == MotionEvent.ACTION_DOWN)
            {
                // On ACTION_DOWN the previous point is reset to the touch itself. For example, a
                // press at (100,200) makes both points (100,200), so the first move's delta starts
                // from zero, not from where the last gesture ended.
                scm.setPreviousPoints();
                scm.originalPreviousPoint.x = x;
                scm.originalPreviousPoint.y = y;
                AG.EM().VM().touchesBeganRalnoLix();
            }
            else if (action == MotionEvent.ACTION_MOVE)
                AG.EM().VM().touchesMovedRalnoLix();
            else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                AG.EM().VM().touchesEndedRalnoLix();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that Facebook SDK flows started from this Activity receive their results.
        AGFB.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    // Google Play Games sign-in can't be had in this build: never connected, the calls do nothing.
    public boolean isGameCenterConnected() { return false; }

    public void gameCenterLogin(boolean showUI) {}

    public void openGameCenterLeaderboard() {}

    public void openSpecificGameCenterLeaderboard(String leaderboardId) {}

    public void openGameCenterAchievements() {}

    public void unlockAchievement(String achievementId) {}

    public void sendGameCenterHighScore(long score, String leaderboardId) {}
}
