// Stand-in for Google Play Billing's AcknowledgePurchaseParams.
package com.android.billingclient.api;

/**
 * Holds only the purchase token, which the stub's acknowledgePurchase matches against its owned
 * list.
 */
public class AcknowledgePurchaseParams {
    final String purchaseToken;
    AcknowledgePurchaseParams(String purchaseToken) { this.purchaseToken = purchaseToken; }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private String token;
        public Builder setPurchaseToken(String t) { token = t; return this; }
        public AcknowledgePurchaseParams build() { return new AcknowledgePurchaseParams(token); }
    }
}
