// Stand-in for Google Mobile Ads: the media content of a native ad.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public class MediaContent {
    private final Drawable mainImage;

    public MediaContent(Drawable d) {
        mainImage = d;
    }

    public Drawable getMainImage() {
        return mainImage;
    }
}
