package ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.apps.roblox.shirts.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class GoogleNativeAdListener extends AdListener {
    public final NativeAdManager loader;

    public final Context context;

    public final String placementKey;

    public final FrameLayout container;

    public final int facebookLayoutRes;

    public GoogleNativeAdListener(NativeAdManager loader, Context context, String placementKey, FrameLayout container) {
        super();
        this.loader = loader;
        this.context = context;
        this.placementKey = placementKey;
        this.container = container;
        this.facebookLayoutRes = R.layout.container_facebook_native;
    }

    /**
     * Called when an ad is clicked.
     */
    @Override
    public void onAdClicked() {
        Log.e("AdsTAG-Native-Google", "Native ad clicked!");
    }

    /**
     * Called when the ad failed to load; falls back to a Facebook native ad.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("AdsTAG-Native-Google", loadAdError.getMessage());
        loader.loadFacebookAd(context, placementKey, container, facebookLayoutRes);
    }

    /**
     * Called when an impression is recorded for an ad.
     */
    @Override
    public void onAdImpression() {
        Log.e("AdsTAG-Native-Google", "Native ad impression logged!");
    }
}
