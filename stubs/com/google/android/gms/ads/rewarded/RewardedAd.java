// Stand-in for Google Mobile Ads: the rewarded ad.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    public RewardedAd(String unitId) {
        super(unitId);
    }

    public static void load(Context c, String unitId, AdRequest request, RewardedAdLoadCallback cb) {
        load(unitId, cb, () -> new RewardedAd(unitId));
    }

    // Shows the ad; reports a reward of 1 before dismissal.
    public void show(Activity a, OnUserEarnedRewardListener l) {
        present(l == null ? null : () -> l.onUserEarnedReward(1));
    }
}
