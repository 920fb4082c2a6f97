// Stand-in for Firebase Analytics: takes events, sends nothing.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Ignores the flag, unlike Firebase, where it switches collection.
 */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();
    private FirebaseAnalytics() { }
    public static FirebaseAnalytics getInstance(Context context) { return instance; }
    public void setAnalyticsCollectionEnabled(boolean enabled) { }
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) { }
    public void logEvent(String name, Bundle params) { }
}
