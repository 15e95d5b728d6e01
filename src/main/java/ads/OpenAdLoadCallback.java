/*
 * Load callback for an app open ad that shows the ad as soon as it arrives. On success it stores
 * the ad and its load time in OpenAds, attaches an OpenAdContentCallback for the rest of the ad's
 * life, and shows the ad on the current activity. On failure it only logs and completes the
 * default callback.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import app.ads.AdApplication;
import callbacks.DefaultAdCallback;

import com.lib.master.ads.OpenAds;

import java.util.Date;
import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class OpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final OpenAds ads;

    public final String adKey;

    public final AdApplication.AdCallback callback = DefaultAdCallback.INSTANCE;

    public OpenAdLoadCallback(OpenAds ads, String adKey) {
        super();
        this.ads = ads;
        this.adKey = adKey;
    }

    /**
     * Called when the open ad fails to load.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.e("AdsTAG-Open-Google", "Open ad " + adError);
        ((DefaultAdCallback) callback).onComplete();
    }

    /**
     * Called when the open ad has loaded; shows it right away.
     */
    @Override
    public void onAdLoaded(AppOpenAd ad) {
        Log.e("AdsTAG-Open-Google", "Open ad loaded.");
        ads.appOpenAd = ad;
        // Load time in milliseconds since the epoch, from Date.getTime().
        ads.loadTime = new Date().getTime();
        OpenAdContentCallback fullScreenContentCallback = new OpenAdContentCallback(ads, adKey, callback);
        ad.setFullScreenContentCallback(fullScreenContentCallback);
        Activity activity = ads.currentActivity;
        // Throws if OpenAds has no current activity when the load finishes.
        Objects.requireNonNull(activity);
        ad.show(activity);
    }
}
