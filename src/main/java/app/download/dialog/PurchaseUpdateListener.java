package app.download.dialog;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.c_2;

import java.util.List;

/**
 * Purchases that change while the app runs follow the same rule as the queried ones.
 */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public static final PurchaseUpdateListener INSTANCE = new PurchaseUpdateListener();

    @Override
    public void onPurchasesUpdated(c_2 result, List<Purchase> purchases) {
        PurchaseQueryListener.INSTANCE.onQueryPurchasesResponse(result, purchases);
    }
}
