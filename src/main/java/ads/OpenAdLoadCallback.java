package ads;

import android.app.Activity;
import android.util.Log;

import app.ads.AdApplication;
import callbacks.DefaultAdCallback;

import com.lib.master.ads.OpenAds;

import java.util.Date;
import java.util.Objects;

import t4.j_2;
import v4.a_2;

public final class OpenAdLoadCallback extends a_2.a_3 {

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
    public void l(j_2 adError) {
        Log.e("AdsTAG-Open-Google", "Open ad " + adError);
        ((DefaultAdCallback) callback).onComplete();
    }

    /**
     * Called when the open ad has loaded; shows it right away.
     */
    @Override
    public void m(Object loadedAd) {
        a_2 ad = (a_2) loadedAd;
        Log.e("AdsTAG-Open-Google", "Open ad loaded.");
        ads.appOpenAd = ad;
        ads.loadTime = new Date().getTime();
        OpenAdContentCallback fullScreenContentCallback = new OpenAdContentCallback(ads, adKey, callback);
        a_2 adManager = ads.appOpenAd;
        Objects.requireNonNull(adManager);
        adManager.c(fullScreenContentCallback);
        a_2 adManager2 = ads.appOpenAd;
        Objects.requireNonNull(adManager2);
        Activity activity = ads.currentActivity;
        Objects.requireNonNull(activity);
        adManager2.d(activity);
    }
}
