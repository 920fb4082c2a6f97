/*
 * Holds one lazily created Talmelio_2 behind shared(). shutDown() passes it to
 * AGTemplateFunctions.Delete and clears both static fields, so a later shared() builds a new one.
 * Its initialize, event, Adjust and purchase logging methods have empty bodies, so calls such as
 * PlayFab's logPurchase after validation return with no effect.
 */
package Talmelio;

import GarraRel.AGTemplateFunctions;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import java.util.Map;

public class Talmelio_2 {
    
    /**
     * Codes 0, 1 and 2 tell a completed purchase from a failed one and from a failed receipt.
     */
    public static final int purchaseCompleted = 0;
    public static final int purchaseFailed = 1;
    public static final int purchaseReceiptFailed = 2;

    public static boolean initialized = false;
    public static Talmelio_2 singleton = null;

    public static Talmelio_2 shared() {
        if (!initialized) {
            singleton = new Talmelio_2();
            initialized = true;
        }
        return singleton;
    }

    public static void shutDown() {
        if(initialized) {
            if(singleton != null) {
                AGTemplateFunctions.Delete(singleton);
                singleton = null;
                initialized = false;
            }
        }
    }



    public void release(){}

    public void initialize(Activity activity) {}



    public void logTalmelioEvent(Map<String, Object> params, String eventId){}

    public void logPurchase(Purchase purchase, String productId) {}

    public void logAdjustEvent(String eventToken) {}


    public void logStartPurchase(String contextOffer, String price) {}


}
