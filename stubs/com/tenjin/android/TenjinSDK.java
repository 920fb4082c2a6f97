// Stand-in for the Tenjin SDK: takes events, sends nothing.
package com.tenjin.android;

import android.content.Context;

import com.ironsource.mediationsdk.impressionData.ImpressionData;

public class TenjinSDK {
    /**
     * Only googleplay; Tenjin's enum also has other store values.
     */
    public enum AppStoreType { googleplay }

    private static final TenjinSDK instance = new TenjinSDK();
    private TenjinSDK() { }
    public static TenjinSDK getInstance(Context context, String apiKey) { return instance; }
    public void setAppStore(AppStoreType type) { }
    public void connect() { }
    public void eventAdImpressionIronSource(ImpressionData data) { }
    public void transaction(String productId, String currencyCode, int quantity, double unitPrice) { }
}
