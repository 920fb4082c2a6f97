// Stand-in for Google Play Billing's ConsumeParams.
package com.android.billingclient.api;

/**
 * Holds only the token that consumeAsync removes from the owned list.
 */
public class ConsumeParams {
    final String purchaseToken;
    ConsumeParams(String purchaseToken) { this.purchaseToken = purchaseToken; }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private String token;
        public Builder setPurchaseToken(String t) { token = t; return this; }
        public ConsumeParams build() { return new ConsumeParams(token); }
    }
}
