// Stand-in for Google Mobile Ads: the native ad loader.
package com.google.android.gms.ads;

import a5.g0_2;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final g0_2 loader;

    public AdLoader(Context context, g0_2 loader) {
        this.loader = loader;
    }

    // Loads one native ad.
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String unitId = loader.unitId;
            // Non-empty unit ids always fill, with no network request, and others fail with code
            // 3.
            if (unitId != null && !unitId.isEmpty()) {
                if (loader.nativeListener != null) {
                    loader.nativeListener.onNativeAdLoaded(new NativeAd(unitId));
                }
            } else if (loader.adListener != null && loader.adListener.a != null) {
                loader.adListener.a.onAdFailedToLoad(new LoadAdError(3, "Empty unit id"));
            }
        });
    }
}
