// Stand-in for Google Mobile Ads: the app-open ad.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
    public AppOpenAd(String unitId) {
        super(unitId);
    }

    /**
     * The context and request are ignored.
     */
    public static void load(Context c, String unitId, AdRequest request, AppOpenAdLoadCallback cb) {
        load(unitId, cb, () -> new AppOpenAd(unitId));
    }

    public void show(Activity a) {
        present(null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
