/*
 * Listens to a Facebook Audience Network native ad load and hands the result back to
 * NativeAdManager. A successful load of the expected ad is rendered into the container with the
 * Facebook layout, and a failure switches to loading a Google native ad into the same container.
 * GoogleNativeAdListener does the reverse on its own failure, so each network backs up the other.
 */
package ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.apps.roblox.shirts.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public final class FacebookNativeAdListener implements NativeAdListener {
    public final NativeAdManager loader;

    public final Context context;

    public final String placementKey;

    public final FrameLayout container;

    public final int googleLayoutRes;

    public final NativeAd nativeAd;

    public final int facebookLayoutRes;

    public FacebookNativeAdListener(NativeAdManager loader, Context context, String placementKey, FrameLayout container, NativeAd nativeAd) {
        super();
        this.loader = loader;
        this.context = context;
        this.placementKey = placementKey;
        this.container = container;
        // Both layout resources are fixed here, so callers choose only the placement key and the
        // container.
        this.googleLayoutRes = R.layout.container_google_native;
        this.nativeAd = nativeAd;
       this.facebookLayoutRes = R.layout.container_facebook_native;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("AdsTAG-Native-Facebook", "Native ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("AdsTAG-Native-Facebook", "Native ad is loaded and ready to be displayed!");
        // Only the NativeAd this listener was created for is rendered; any other ad reported here
        // is ignored.
        if (nativeAd != null && nativeAd == ad) {
            loader.populateFacebookAdView(context, nativeAd, container, facebookLayoutRes);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("AdsTAG-Native-Facebook", "Native ad failed to load: " + adError.getErrorMessage());
        // Passes the same placement key and container, so the Google ad fills the slot the
        // Facebook ad could not.
        loader.loadGoogleAd(context, placementKey, container, googleLayoutRes);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("AdsTAG-Native-Facebook", "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("AdsTAG-Native-Facebook", "Native ad finished downloading all assets.");
    }
}
