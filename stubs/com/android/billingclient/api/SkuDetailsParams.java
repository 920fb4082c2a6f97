// Stand-in for Google Play Billing's SkuDetailsParams.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The stub store answers one SkuDetails for each listed sku, and only when testPaid is set.
 */
public class SkuDetailsParams {
    final List<String> skus;
    final String type;
    SkuDetailsParams(List<String> skus, String type) { this.skus = skus; this.type = type; }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private List<String> skus = new ArrayList<>();
        private String type;
        public Builder setSkusList(List<String> l) { skus = new ArrayList<>(l); return this; }
        public Builder setType(String t) { type = t; return this; }
        public SkuDetailsParams build() { return new SkuDetailsParams(skus, type); }
    }
}
