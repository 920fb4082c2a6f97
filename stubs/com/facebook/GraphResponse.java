// Stand-in for the Facebook SDK's GraphResponse.
package com.facebook;

import org.json.JSONObject;

/**
 * getJSONObject is always null here.
 */
public class GraphResponse {
    private final FacebookRequestError error;
    GraphResponse(FacebookRequestError error) { this.error = error; }
    public FacebookRequestError getError() { return error; }
    public JSONObject getJSONObject() { return null; }
}
