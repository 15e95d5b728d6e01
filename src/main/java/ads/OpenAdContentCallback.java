/*
 * Full-screen callback for an app open ad shown through OpenAds. It keeps the shared isShowingAd
 * flag in step with the ad. On dismissal it drops the used ad and starts fetching the next one for
 * the same key. Both dismissal and a failed show end by calling onComplete on the supplied
 * callback, which must be a DefaultAdCallback or the cast throws.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdApplication;
import callbacks.DefaultAdCallback;

import com.lib.master.ads.OpenAds;

import com.google.android.gms.ads.AdError;

public final class OpenAdContentCallback extends FullScreenContentCallback {

    public final OpenAds ads;

    public final String adKey;

    public final AdApplication.AdCallback callback;

    public OpenAdContentCallback(OpenAds ads, String adKey, AdApplication.AdCallback callback) {
        super();
        this.ads = ads;
        this.adKey = adKey;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("AdsTAG-Open-Google", "Open ad dismissed");
        ads.appOpenAd = null;
        OpenAds.isShowingAd = false;
        ads.fetchAd(adKey);
        ((DefaultAdCallback) callback).onComplete();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("AdsTAG-Open-Google", "Open ad failed to show");
        ((DefaultAdCallback) callback).onComplete();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.e("AdsTAG-Open-Google", "Open ad showed");
        OpenAds.isShowingAd = true;
    }
}
