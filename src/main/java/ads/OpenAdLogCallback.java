/*
 * Minimal full-screen callback for an app open ad. It keeps the shared isShowingAd flag in step
 * with the ad and clears the stored ad once dismissed, but it neither fetches a replacement nor
 * notifies any completion callback.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.lib.master.ads.OpenAds;

import com.google.android.gms.ads.AdError;

public final class OpenAdLogCallback extends FullScreenContentCallback {

    public final OpenAds ads;

    public OpenAdLogCallback(OpenAds ads) {
        super();
        this.ads = ads;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("AdsTAG-Open-Google", "Open ad dismissed");
        ads.appOpenAd = null;
        OpenAds.isShowingAd = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("AdsTAG-Open-Google", "Open ad failed to show");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.e("AdsTAG-Open-Google", "Open ad showed");
        OpenAds.isShowingAd = true;
    }
}
