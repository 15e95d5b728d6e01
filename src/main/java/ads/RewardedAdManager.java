package ads;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import java.util.Objects;

import k5.b_2;
import k5.c_2;

import t4.e;
import t4.j_2;

public final class RewardedAdManager {
    public CountDownTimer countDownTimer;

    public String placementName;

    public String adUnitId;

    public b_2 rewardedAd;

    public int secondsLeft = 5;

    public boolean isCountingDown;

    public int progressPercent = 100;

    public final void loadRewardedAd(Context context, String adUnitId) {
        if (rewardedAd == null) {
            e.a_2 builder = new e.a_2();
            e adRequest = new e(builder);
            Objects.requireNonNull(adUnitId);
            b_2.b(context, adUnitId, adRequest, new c_2() {

                @Override
                public void l(j_2 adError) {
                    Object message = adError.b;
                    Log.e("AdsTAG-Reward-Google", "Rewarded ad failed to load." + message);
                    rewardedAd = null;
                }

                @Override
                public void m(Object loadedAd) {
                    b_2 ad = (b_2) loadedAd;
                    Log.e("AdsTAG-Reward-Google", "Rewarded ad is loaded and ready to show!");
                    RewardedAdManager.this.rewardedAd = ad;
                }
            });
        }
    }

    public interface RewardAdCallback {
    }

    public interface RewardShowCallback {
    }
}
