// Stand-in for Google Mobile Ads: the base of full-screen ads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import java.util.function.Supplier;

public abstract class FullScreenAd {
    public final String unitId;
    protected FullScreenContentCallback contentCallback;

    protected FullScreenAd(String unitId) {
        this.unitId = unitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback cb) {
        contentCallback = cb;
    }

    // Shows: first reports shown, then (reward, if any) and dismissed.
    protected void present(Runnable reward) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (contentCallback != null) {
                contentCallback.onAdShowedFullScreenContent();
            }
        });
        // Dismissal follows at once, nothing is drawn, and a show never fails.
        main.post(() -> {
            if (reward != null) {
                reward.run();
            }
            if (contentCallback != null) {
                contentCallback.onAdDismissedFullScreenContent();
            }
        });
    }

    protected static <T> void load(String unitId, AdLoadCallback<T> cb, Supplier<T> ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cb == null) {
                return;
            }
            // Any non-empty unit id loads without a request, and others fail with code 3.
            if (unitId == null || unitId.isEmpty()) {
                cb.onAdFailedToLoad(new LoadAdError(3, "Empty unit id"));
            } else {
                cb.onAdLoaded(ad.get());
            }
        });
    }
}
