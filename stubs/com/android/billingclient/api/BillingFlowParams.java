// Stand-in for Google Play Billing's BillingFlowParams.
package com.android.billingclient.api;

/**
 * Carries only the SkuDetails, whose sku becomes the new Purchase in paid mode.
 */
public class BillingFlowParams {
    final SkuDetails skuDetails;
    BillingFlowParams(SkuDetails skuDetails) { this.skuDetails = skuDetails; }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private SkuDetails details;
        public Builder setSkuDetails(SkuDetails d) { details = d; return this; }
        public BillingFlowParams build() { return new BillingFlowParams(details); }
    }
}
