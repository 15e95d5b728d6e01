// Stand-in for Google Play Billing: the billing connection listener.
package t2;

import com.android.billingclient.api.c_2;

public interface BillingStateListener {
    void onBillingSetupFinished(c_2 result);

    void onBillingServiceDisconnected();
}
