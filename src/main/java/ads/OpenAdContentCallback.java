package ads;

import android.util.Log;

import androidx.activity.result.d_2;

import app.ads.AdApplication;
import callbacks.DefaultAdCallback;

import com.lib.master.ads.OpenAds;

import t4.a_2;

public final class OpenAdContentCallback extends d_2 {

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
    public void b() {
        Log.e("AdsTAG-Open-Google", "Open ad dismissed");
        ads.appOpenAd = null;
        OpenAds.isShowingAd = false;
        ads.fetchAd(adKey);
        ((DefaultAdCallback) callback).onComplete();
    }

    @Override
    public void c(a_2 adError) {
        Log.e("AdsTAG-Open-Google", "Open ad failed to show");
        ((DefaultAdCallback) callback).onComplete();
    }

    @Override
    public void e() {
        Log.e("AdsTAG-Open-Google", "Open ad showed");
        OpenAds.isShowingAd = true;
    }
}
