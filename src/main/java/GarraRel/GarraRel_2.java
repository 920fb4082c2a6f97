package GarraRel;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DRectTexturesArray;
import BrabeRix.AGColor;
import QuateRio.AGGLSurfaceView;
import RalnoLix.AG;
import TorlaNix.AGComposedElement;
import TorlaNix.AGDrawableElement;
import TorlaNix.AGElement;
import TormeNex.AGArrayList;
import VelmeVo.AG2DShape;
import VelmeVo.AGMovementStyle;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayDeque;
import java.util.Locale;

import javax.microedition.khronos.opengles.GL10;

// Static engine helpers: value approach, composed textures, GL state, device info and platform services.
public class GarraRel_2 {

    // Scissor rects (x, y, w, h in pixels) active before each applyScissorStateHandlingPrevious.
    private static final ArrayDeque<int[]> scissorStack = new ArrayDeque<int[]>();
    private static int[] currentScissor = null;

    private static final String notificationChannel = "general";

    // Moves current toward objective by delta without passing it; returns objective exactly once reached.
    public static float aproximaValores(float current, float objective, double delta, AGMovementStyle style) {
        if (current < objective) return (float) Math.min(objective, current + delta);
        if (current > objective) return (float) Math.max(objective, current - delta);
        return objective;
    }

    // Moves one coordinate by delta times its unit-vector component, so x and y arrive together.
    public static float aproximaValorVector(float current, float objective, float unit, double delta) {
        return aproximaValores(current, objective, delta * Math.abs(unit), AGMovementStyle.Constant);
    }

    // Proportional decay: closes the fraction delta of the remaining gap (all of it when delta >= 1).
    public static float aproximaValorVectorTest(float current, float objective, double delta) {
        return (float) (current + (objective - current) * Math.min(1.0, delta));
    }

    // Builds a width x height frame centred on (x, y) from the parts of tex, listed column by column
    // (9 parts: 3 x 3, 6 parts: 2 columns of 3 rows, 4 parts: 2 x 2). Border pieces keep their pixel
    // size times scale; the middle column and row (the first ones when there are only two) stretch.
    public static void composeWithTexture(float x, float y, AG2DRectTexturesArray tex, AGArrayList<AGElement> elements, float width, float height, AGColor color, float scale) {
        int columns = tex.length == 9 ? 3 : 2;
        int rows = tex.length / columns;
        float[] widths = partSizes(width, columns, tex.texs[0].original.size.width * scale, tex.texs[(columns - 1) * rows].original.size.width * scale);
        float[] heights = partSizes(height, rows, tex.texs[0].original.size.height * scale, tex.texs[rows - 1].original.size.height * scale);
        float left = x - width * 0.5f;
        for (int c = 0; c < columns; c++) {
            float top = y + height * 0.5f;
            for (int r = 0; r < rows; r++) {
                AGDrawableElement piece = new AGDrawableElement(tex.texs[c * rows + r], AG2DPoint.AG2DPointMake(left + widths[c] * 0.5f, top - heights[r] * 0.5f), 1.0f);
                piece.shape.size.width = widths[c];
                piece.shape.size.height = heights[r];
                piece.setColorAndObjective(color);
                elements.add(piece);
                top -= heights[r];
            }
            left += widths[c];
        }
    }

    // Sizes along one axis: first and last borders, shrunk together when they don't fit, and the rest
    // to the middle part (or to the first part when there are only two).
    private static float[] partSizes(float total, int count, float first, float last) {
        float fit = first + last > total ? total / (first + last) : 1.0f;
        first *= fit;
        last *= fit;
        if (count == 3) return new float[]{first, total - first - last, last};
        return new float[]{total - last, last};
    }

    // A loading spinner: the texture at center, turning continuously.
    public static AGComposedElement generateWaiter(AG2DPoint center, float scale, AG2DRectTexture tex) {
        AGComposedElement waiter = new AGComposedElement(tex, center, scale);
        waiter.applyContinuousRotateEffect(false);
        return waiter;
    }

    // Ellipses collide as circles of the mean radius, every other shape by its area rectangle.
    public static boolean collision_ElementVsElement(AGElement a, AGElement b) {
        boolean roundA = isRound(a), roundB = isRound(b);
        if (roundA && roundB) {
            return AG2DPoint.getDistanceBetweenPoints(a.shape.center, b.shape.center) < radius(a) + radius(b);
        }
        if (!roundA && !roundB) return AG2DRect.AG2DRectIntersectsRect(a.getArea(), b.getArea());
        AGElement circle = roundA ? a : b;
        AG2DRect r = (roundA ? b : a).getArea();
        float cx = Math.max(r.X1(), Math.min(circle.shape.center.x, r.X2()));
        float cy = Math.max(r.Y1(), Math.min(circle.shape.center.y, r.Y2()));
        return AG2DPoint.distanceBetweenPointsFloats(cx, cy, circle.shape.center.x, circle.shape.center.y) < radius(circle);
    }

    private static boolean isRound(AGElement e) {
        return e.shape.collisionShape == AG2DShape.Constants.Ellipse || e.shape.collisionShape == AG2DShape.Constants.EllipseTubular;
    }

    private static float radius(AGElement e) {
        return (e.shape.size.width + e.shape.size.height) * 0.25f;
    }

    // AGColor components are 0-255.
    public static void setClearColor(AGColor c) {
        AGGLSurfaceView.GLES10.glClearColor(c.r / 255.0f, c.g / 255.0f, c.b / 255.0f, c.a / 255.0f);
    }

    public static void setGLViewPort(int x, int y, int w, int h) {
        AGGLSurfaceView.GLES10.glViewport(x, y, w, h);
    }

    // Clips to r (pixels), intersected with the clip already active; restoreScissorState undoes it.
    public static void applyScissorStateHandlingPrevious(AG2DRect r) {
        AG2DRect clip = r;
        if (currentScissor != null) {
            clip = AG2DRect.AG2DRectIntersection(r, AG2DRect.AG2DRectMake(currentScissor[0], currentScissor[1], currentScissor[2], currentScissor[3]));
        }
        scissorStack.push(currentScissor == null ? new int[0] : currentScissor);
        currentScissor = new int[]{Math.round(clip.origin.x), Math.round(clip.origin.y), Math.round(clip.size.width), Math.round(clip.size.height)};
        AGGLSurfaceView.GLES10.glEnable(GL10.GL_SCISSOR_TEST);
        AGGLSurfaceView.GLES10.glScissor(currentScissor[0], currentScissor[1], currentScissor[2], currentScissor[3]);
    }

    public static void restoreScissorState() {
        int[] previous = scissorStack.isEmpty() ? new int[0] : scissorStack.pop();
        if (previous.length == 0) {
            currentScissor = null;
            AGGLSurfaceView.GLES10.glDisable(GL10.GL_SCISSOR_TEST);
        } else {
            currentScissor = previous;
            AGGLSurfaceView.GLES10.glScissor(previous[0], previous[1], previous[2], previous[3]);
        }
    }

    // Notch margins exist on iOS only.
    public static float iphoneXTopMargin() {
        return 0;
    }

    public static float iphoneXBottomMargin() {
        return 0;
    }

    public static String getUserCountryCode() {
        return Locale.getDefault().getCountry();
    }

    // Megabytes the heap can still grow before running out of memory.
    public static long freeMemoryUntilOOMinMb() {
        Runtime rt = Runtime.getRuntime();
        return (rt.maxMemory() - (rt.totalMemory() - rt.freeMemory())) / (1024 * 1024);
    }

    public static String UDID() {
        return Settings.Secure.getString(AG.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String deviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String deviceOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static void shareContent(String text, String url) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        AG.mainActivity.startActivity(Intent.createChooser(share, null));
    }

    public static boolean isAppInstalled(String appId) {
        try {
            AG.context.getPackageManager().getPackageInfo(appId, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // web true opens the store's web page instead of the store app.
    public static void openAppInStore(String appId, boolean web) {
        String uri = (web ? "https://play.google.com/store/apps/details?id=" : "market://details?id=") + appId;
        AG.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    // Schedules a local notification hours from now; a later call with the same id replaces it,
    // and cancels it while the player has switched notifications off in the options.
    public static void addGeneralNotification(float hours, String title, String body, int id) {
        Intent intent = new Intent(AG.context, LocalNotificationReceiver.class);
        intent.putExtra("title", title);
        intent.putExtra("body", body);
        intent.putExtra("id", id);
        PendingIntent pending = PendingIntent.getBroadcast(AG.context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) AG.context.getSystemService(Context.ALARM_SERVICE);
        if (!ZaltaZa.AGInformationManager.getBoolean(AGMainViewInterface.AGMainViewInterface.notificationsKey, true)) alarms.cancel(pending);
        else alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (long) (hours * 3600000.0), pending);
    }

    // Posts the notification scheduled by addGeneralNotification (declared as a receiver in the manifest).
    public static class LocalNotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(notificationChannel, "General", NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(context, notificationChannel);
            } else {
                builder = new Notification.Builder(context);
            }
            Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            builder.setSmallIcon(context.getApplicationInfo().icon)
                    .setContentTitle(intent.getStringExtra("title"))
                    .setContentText(intent.getStringExtra("body"))
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
            manager.notify(intent.getIntExtra("id", 0), builder.build());
        }
    }
}
