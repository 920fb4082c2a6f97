/*
 * Sends analytics to Firebase and Tenjin through one shared instance, reached by shared(). The
 * Firebase methods do nothing until onCreate has set mFirebaseAnalytics. Tenjin_OnResume creates
 * the Tenjin instance on every resume, and the Tenjin logging methods need it to have run first.
 * The AppsFlyer and Adjust methods have empty bodies, and shutDown lets the next shared() call
 * build a fresh instance.
 */
package PrileRel;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import ObnoZo.ObnoZoObject;

import QualeLin.AGBasicString;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.tenjin.android.TenjinSDK;

import java.util.Map;

public class AGAnalytics
{
    public static final String TAG = "AGAnalytics";

    public FirebaseAnalytics mFirebaseAnalytics = null;

    public void onCreate()
    {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(AG.mainActivity);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);

        Tenjin_OnCreate();
    }

    public void onResume()
    {
        Tenjin_OnResume();
    }

    public void onPause()
    {
    }

    public void release()
    {
    }

    /**
     * Forwards to Firebase only; no other service gets the event.
     */
    public void logEvent(String eventName, Bundle params)
    {
        firebase_logEvent(eventName, params);
    }

    public void logLevelStart(String levelName)
    {
        firebase_logLevelStart(levelName);
    }

    public void logLevelEnd(String levelName, boolean succes)
    {
        firebase_logLevelEnd(levelName, succes);

    }

    /**
     * Only the "start_purchase" event name reaches Firebase; productPurchase is not read.
     */
    public void logStartPurchase(ObnoZoObject productPurchase)
    {
        firebase_logStartPurchase();
    }

    public void logPurchase(ObnoZoObject productPurchase, Purchase purchase)
    {
        firebase_logPurchase();

    }

    /** Firebase */
    public void firebase_setScreenName(String screen, String screenNameLog)
    {
        if(mFirebaseAnalytics != null)
        {
            mFirebaseAnalytics.setCurrentScreen(AG.mainActivity, screen, screenNameLog);
        }
    }

    /**
     * Runs AGBasicString.minimize on the input and turns spaces and hyphens into underscores. A
     * result over 40 characters is cut with AGBasicString.cut from 0 to 40.
     */
    public String firebase_prepareStringForName(String input)
    {
        String output = AGBasicString.minimize(input);
        output = AGBasicString.replaceCharacter(output," ","_");
        output = AGBasicString.replaceCharacter(output,"-","_");

        if(output.length() > 40)
        {
            output = AGBasicString.cut(output,0,40);
        }
        return output;
    }

    public void firebase_logEvent(String event, Bundle params)
    {
        if(mFirebaseAnalytics != null)
            mFirebaseAnalytics.logEvent(event, params);
    }

    public void firebase_logPurchase()
    {


    }
    public void firebase_logStartPurchase()
    {
        //Create/Add start purchase
        firebase_logEvent( "start_purchase", null);
    }
    public void firebase_logLevelEnd(String levelName, boolean success)
    {
        if(mFirebaseAnalytics != null)
        {
            Bundle bundle = new Bundle();
            bundle.putString("level_name", levelName);
            // Firebase receives success as a long, 1 for true and 0 for false.
            bundle.putLong("success",success ? 1 : 0);
            mFirebaseAnalytics.logEvent("level_end", bundle);
        }
    }

    public void firebase_logLevelStart(String levelName)
    {
        if(mFirebaseAnalytics != null)
        {
            Bundle bundle = new Bundle();
            bundle.putString("level_name", levelName);
            mFirebaseAnalytics.logEvent("level_start", bundle);
        }
    }
    /**********/

    //////AppsFlyer
    public void appsFlyer_onCreate()
    {
    }
    public void appsFlyer_logEvent(String event)
    {
    }
    public void appsFlyer_logEventWithParams(String event,Map<String,Object> params)
    {
    }
    public void appsflyer_logPurchase(String productID,float usdPrice,String currency)
    {
    }
    public void appsflyer_logAdRevenue(String ad_unit, double revenue)
    {
    }

    ////////////Adjust////////////////////
    public void adjust_logEvent(String eventName)
    {
    }
    public void adjust_logPurchase(double prodValue,String currencyCode)
    {
    }

    //Tenjin///////////////////////
    private TenjinSDK m_tenjinInstance;

    public void Tenjin_OnCreate()
    {
    }

    public void Tenjin_OnResume()
    {
        m_tenjinInstance = TenjinSDK.getInstance(AG.context, "YOUR_TENJIN_API_KEY");
        m_tenjinInstance.setAppStore(TenjinSDK.AppStoreType.googleplay);
        m_tenjinInstance.connect();
    }

    /**
     * m_tenjinInstance is null until Tenjin_OnResume has run, so this needs a resume first.
     */
    public void Tenjin_LogAdRevenueEvent(ImpressionData vImpressionData)
    {
        m_tenjinInstance.eventAdImpressionIronSource(vImpressionData);
    }

    public void Tenjin_SendPurchaseEvent(String productId, Double price, String currencyCode)
    {
        // Quantity is always 1, and the unit price is passed on as given.
        m_tenjinInstance.transaction(productId, currencyCode,1,price);
    }

    static boolean initialized;
    static AGAnalytics singleton;
    /**
     * Creates the instance on the first call and returns the same one after that. A new one is
     * created only after shutDown clears the flag.
     */
    public static AGAnalytics shared()
    {
        if(initialized == false)
        {
            singleton = new AGAnalytics();
            initialized = true;
        }
        return singleton;
    }

    /**
     * Deletes the instance and clears the flag, so the next shared() call builds a new one.
     */
    public static void shutDown()
    {
        if(initialized)
        {
            if(singleton != null)
            {
                AGTemplateFunctions.Delete(singleton);
                initialized = false;
            }
        }
    }

}
