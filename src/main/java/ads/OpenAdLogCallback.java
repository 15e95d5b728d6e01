package ads;

import android.util.Log;

import androidx.activity.result.d_2;

import com.lib.master.ads.OpenAds;

import t4.a_2;

public final class OpenAdLogCallback extends d_2 {

    public final OpenAds ads;

    public OpenAdLogCallback(OpenAds ads) {
        super();
        this.ads = ads;
    }

    @Override
    public void b() {
        Log.e("AdsTAG-Open-Google", "Open ad dismissed");
        ads.appOpenAd = null;
        OpenAds.isShowingAd = false;
    }

    @Override
    public void c(a_2 adError) {
        Log.e("AdsTAG-Open-Google", "Open ad failed to show");
    }

    @Override
    public void e() {
        Log.e("AdsTAG-Open-Google", "Open ad showed");
        OpenAds.isShowingAd = true;
    }
}
