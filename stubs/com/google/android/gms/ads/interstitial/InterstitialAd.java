// Stand-in for Google Mobile Ads: the interstitial ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    public InterstitialAd(String unitId) {
        super(unitId);
    }

    /**
     * The context and request are ignored.
     */
    public static void load(Context c, String unitId, AdRequest request, InterstitialAdLoadCallback cb) {
        load(unitId, cb, () -> new InterstitialAd(unitId));
    }

    public void show(Activity a) {
        present(null);
    }
}
