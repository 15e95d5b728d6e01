/*
 * Sets OpenAds.isAdFree when a purchase query returns any item in the purchased state.
 */
package app.download.dialog;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.c_2;
import com.lib.master.ads.OpenAds;

import java.util.List;

/**
 * The answer to the subscription query: an active purchase makes the user ad-free.
 */
public final class PurchaseQueryListener implements PurchasesResponseListener {
    public static final PurchaseQueryListener INSTANCE = new PurchaseQueryListener();

    @Override
    public void onQueryPurchasesResponse(c_2 result, List<Purchase> purchases) {
        // A nonzero result.a or a null list leaves the flag as it was.
        if (result.a != 0 || purchases == null) return;
        for (Purchase purchase : purchases) {
            // The flag is only ever set true here, never cleared, so one purchased item is enough.
            if (purchase.getPurchaseState() == Purchase.PURCHASED) OpenAds.isAdFree = true;
        }
    }
}
