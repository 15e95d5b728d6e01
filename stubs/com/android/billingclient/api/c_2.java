// Stand-in for Google Play Billing: the billing result.
package com.android.billingclient.api;

public class c_2 {
    // Response code; 0 = OK.
    public final int a;

    public c_2(int a) {
        this.a = a;
    }
}
