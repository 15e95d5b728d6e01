// Stand-in for Google Mobile Ads: the user-earned-reward listener.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(int amount);
}
