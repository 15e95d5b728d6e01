// Stand-in for Facebook Audience Network: the native ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class NativeAd extends NativeAdBase {
    private final String placementId;
    private NativeAdListener listener;
    private final List<View> registered = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        listener = config == null ? null : config.listener;
        NativeAdListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l == null) {
                return;
            }
            // Any non-empty placement id fills with no network request, while an empty or null one
            // gets error 1001.
            if (placementId != null && !placementId.isEmpty()) {
                l.onAdLoaded(this);
                l.onMediaDownloaded(this);
            } else {
                l.onError(this, new AdError(1001, "No fill"));
            }
        });
    }

    public String getAdvertiserName() {
        return "Advertiser " + placementId;
    }

    public String getAdBodyText() {
        return "Body of " + placementId;
    }

    public String getAdSocialContext() {
        return "Social " + placementId;
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "INSTALL NOW";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View view, MediaView media, MediaView icon,
            List<View> clickable) {
        if (clickable != null) {
            for (View v : clickable) {
                v.setOnClickListener(x -> {
                    if (listener != null) {
                        listener.onAdClicked(this);
                    }
                });
                registered.add(v);
            }
        }
        // The impression is logged at registration, not when the ad becomes visible as in the
        // library.
        if (listener != null) {
            listener.onLoggingImpression(this);
        }
    }

    public void unregisterView() {
        for (View v : registered) {
            v.setOnClickListener(null);
        }
        registered.clear();
    }
}
