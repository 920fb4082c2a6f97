// Stand-in for the Facebook SDK's GameRequestDialog: with no session a shown dialog is cancelled.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.GameRequestContent;

/**
 * canShow is always true, yet show only posts onCancel, and the request id is null.
 */
public class GameRequestDialog {
    public static final class Result {
        public String getRequestId() { return null; }
    }

    private FacebookCallback<Result> callback;

    public GameRequestDialog(Activity activity) { }

    public boolean canShow(GameRequestContent content) { return true; }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) { this.callback = callback; }

    public void show(GameRequestContent content) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onCancel());
    }
}
