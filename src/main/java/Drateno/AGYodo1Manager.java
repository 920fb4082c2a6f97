/*
 * Keeps one lazily created AGYodo1Manager reachable through shared(). shutDown() hands that
 * instance to AGTemplateFunctions.Delete and clears it. Its lifecycle, event-logging and community
 * methods have empty bodies, so calls to them return without effect.
 */
package Drateno;

import GarraRel.AGTemplateFunctions;

import java.util.Map;

public class AGYodo1Manager
{
    private static final String TAG = "AGYodo1Manager";

    public static boolean initialized = false;
    public static AGYodo1Manager singleton = null;

    public static AGYodo1Manager shared()
    {
        if (!initialized)
        {
            singleton = new AGYodo1Manager();
            initialized = true;
        }
        return singleton;
    }

    public static void shutDown()
    {
        if (initialized)
        {
            if (singleton != null)
            {
                AGTemplateFunctions.Delete(singleton);
                singleton = null;
                // Resetting the flag lets the next shared() call build a fresh instance instead of
                // returning null.
                initialized = false;
            }
        }
    }

    public void initialize()
    {
    }

    public void release() {}

    public void logEvent(String eventId) {
    }
    
    public void logEventWithParameters(String eventId, Map<String, Object> params) {
    }
    
    public void openCommunity() {
    }
}
