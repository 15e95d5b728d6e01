package ads;

import android.content.Context;
import android.util.Log;

import androidx.activity.result.d_2;

import t4.a_2;

public final class RewardAdContentCallback extends d_2 {

    public final RewardedAdManager owner;

    public final Context context;

    public RewardAdContentCallback(RewardedAdManager rewardedAdManager, Context context) {
        super();
        this.owner = rewardedAdManager;
        this.context = context;
    }

    @Override
    public void b() {
        Log.e("AdsTAG-Reward-Google", "Rewarded ad dismissed full screen content.");
        RewardedAdManager manager = this.owner;
        manager.rewardedAd = null;
        manager.loadRewardedAd(context, manager.adUnitId);
    }

    @Override
    public void c(a_2 adError) {
        Log.e("AdsTAG-Reward-Google", "Rewarded ad failed to show full screen content.");
        RewardedAdManager manager = this.owner;
        manager.rewardedAd = null;
        manager.loadRewardedAd(context, manager.adUnitId);
    }

    @Override
    public void e() {
        Log.e("AdsTAG-Reward-Google", "Rewarded ad showed full screen content.");
    }
}
