/*
 * Full-screen callback for a rewarded ad that keeps RewardedAdManager ready for the next show.
 * Whether the ad is dismissed or fails to show, it clears the stored ad and requests a new one
 * with the manager's ad unit id.
 */
package ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdError;

public final class RewardAdContentCallback extends FullScreenContentCallback {

    public final RewardedAdManager owner;

    public final Context context;

    public RewardAdContentCallback(RewardedAdManager rewardedAdManager, Context context) {
        super();
        this.owner = rewardedAdManager;
        this.context = context;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("AdsTAG-Reward-Google", "Rewarded ad dismissed full screen content.");
        RewardedAdManager manager = this.owner;
        // Clearing comes first because loadRewardedAd starts a request only while rewardedAd is
        // null.
        manager.rewardedAd = null;
        manager.loadRewardedAd(context, manager.adUnitId);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("AdsTAG-Reward-Google", "Rewarded ad failed to show full screen content.");
        RewardedAdManager manager = this.owner;
        manager.rewardedAd = null;
        manager.loadRewardedAd(context, manager.adUnitId);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.e("AdsTAG-Reward-Google", "Rewarded ad showed full screen content.");
    }
}
