// Stand-in for Google Play Billing: a purchase.
package com.android.billingclient.api;

public class Purchase {
    public static final int PURCHASED = 1;

    private final String productType;
    private final int purchaseState;

    /**
     * Built from fields, while the library parses purchase JSON.
     */
    public Purchase(String productType, int purchaseState) {
        this.productType = productType;
        this.purchaseState = purchaseState;
    }

    public String getProductType() {
        return productType;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
