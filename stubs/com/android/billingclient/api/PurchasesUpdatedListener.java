// Stand-in for Google Play Billing: the purchases-updated listener.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(c_2 result, List<Purchase> purchases);
}
