// Stand-in for the Facebook SDK's GraphRequest: with no session every request completes with an error.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Ignores the token, method and parameters; executeAsync never contacts Facebook and always posts
 * an error response to the callback.
 */
public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final String graphPath;
    private final Callback callback;

    private GraphRequest(String graphPath, Callback callback) { this.graphPath = graphPath; this.callback = callback; }

    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
        return new GraphRequest(graphPath, callback);
    }

    public void setHttpMethod(HttpMethod httpMethod) { }

    public void setParameters(Bundle parameters) { }

    public void executeAsync() {
        final GraphResponse response = new GraphResponse(new FacebookRequestError("No active session for " + graphPath));
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(response));
    }
}
