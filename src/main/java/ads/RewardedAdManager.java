/*
 * Holds one preloaded Google rewarded ad together with the shared state of the reward countdown
 * dialog. loadRewardedAd requests an ad only when none is stored, and the load callback writes the
 * result into rewardedAd. Other classes clear that field after showing the ad.
 */
package ads;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Objects;

public final class RewardedAdManager {
    public CountDownTimer countDownTimer;

    public String placementName;

    public String adUnitId;

    public RewardedAd rewardedAd;

    /**
     * secondsLeft and progressPercent drop by 1 and by 20 on each countdown tick. They are reset
     * to 5 and 100 when the countdown finishes or is cancelled.
     */
    public int secondsLeft = 5;

    public boolean isCountingDown;

    public int progressPercent = 100;

    public final void loadRewardedAd(Context context, String adUnitId) {
        if (rewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            Objects.requireNonNull(adUnitId);
            RewardedAd.load(context, adUnitId, adRequest, new RewardedAdLoadCallback() {

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.e("AdsTAG-Reward-Google", "Rewarded ad failed to load." + adError.getMessage());
                    rewardedAd = null;
                }

                @Override
                public void onAdLoaded(RewardedAd ad) {
                    Log.e("AdsTAG-Reward-Google", "Rewarded ad is loaded and ready to show!");
                    RewardedAdManager.this.rewardedAd = ad;
                }
            });
        }
    }

    public interface RewardAdCallback {
    }

    /**
     * Empty marker type; holders cast it to PurchaseRequest to reach the request's activity and
     * reward manager.
     */
    public interface RewardShowCallback {
    }
}
