// Stand-in for Google Mobile Ads: a native ad.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.MediaContent;

/**
 * Getters return fixed or unit-id-based values (a blue icon, a green image, 4.5 stars) rather than
 * served ad content.
 */
public class NativeAd {
    private final String unitId;

    public NativeAd(String unitId) {
        this.unitId = unitId;
    }

    public String getBody() {
        return "Body of " + unitId;
    }

    public String getCallToAction() {
        return "INSTALL " + unitId;
    }

    public String getHeadline() {
        return "Ad " + unitId;
    }

    public Image getIcon() {
        return new Image(new ColorDrawable(Color.BLUE));
    }

    public MediaContent getMediaContent() {
        return new MediaContent(new ColorDrawable(Color.GREEN));
    }

    public String getPrice() {
        return "Free";
    }

    public Double getStarRating() {
        return 4.5;
    }

    public String getStore() {
        return "Store";
    }

    // A native ad image.
    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
