// Stand-in for Google Play Billing's QueryPurchasesParams.
package com.android.billingclient.api;

/**
 * The product type is stored, but the stub's purchase query ignores it.
 */
public class QueryPurchasesParams {
    final String productType;
    QueryPurchasesParams(String productType) { this.productType = productType; }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private String type;
        public Builder setProductType(String t) { type = t; return this; }
        public QueryPurchasesParams build() { return new QueryPurchasesParams(type); }
    }
}
