// Stand-in for Google Play Billing's Purchase (only made by BillingClient in test-paid mode).
package com.android.billingclient.api;

import java.util.ArrayList;

/**
 * A sku and token pair that always reports PURCHASED and has an empty signature and order id,
 * unlike a Play receipt.
 */
public class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String sku;
    private final String token;
    boolean acknowledged;

    Purchase(String sku, String token) { this.sku = sku; this.token = token; }

    public ArrayList<String> getSkus() { ArrayList<String> l = new ArrayList<>(); l.add(sku); return l; }
    public int getPurchaseState() { return PurchaseState.PURCHASED; }
    public boolean isAcknowledged() { return acknowledged; }
    public String getPurchaseToken() { return token; }
    public String getOriginalJson() { return "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\"}"; }
    public String getSignature() { return ""; }
    public String getOrderId() { return ""; }
}
