// Stand-in for Google Play Billing: the billing client (the user is unpaid).
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import t2.BillingStateListener;
import t2.QueryParams;

public class a_2 {
    private static final List<Purchase> OWNED = new ArrayList<>();

    /**
     * Both arguments are ignored, so the updates listener never hears of purchases.
     */
    public a_2(Context context, PurchasesUpdatedListener listener) {
    }

    // Starts the connection.
    public void w(BillingStateListener l) {
        // Always reports response code 0, and onBillingServiceDisconnected is never called.
        new Handler(Looper.getMainLooper()).post(() -> l.onBillingSetupFinished(new c_2(0)));
    }

    // Queries owned purchases of the given product type.
    public void C(QueryParams p, PurchasesResponseListener l) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Purchase> result = new ArrayList<>();
            synchronized (OWNED) {
                for (Purchase purchase : OWNED) {
                    if (Objects.equals(purchase.getProductType(), p.productType)) {
                        result.add(purchase);
                    }
                }
            }
            l.onQueryPurchasesResponse(new c_2(0), result);
        });
    }

    public static void addPurchaseForTest(Purchase p) {
        synchronized (OWNED) {
            OWNED.add(p);
        }
    }

    public static void clearPurchasesForTest() {
        synchronized (OWNED) {
            OWNED.clear();
        }
    }
}
