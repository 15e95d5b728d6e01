// Stand-in for Google Mobile Ads: the user-earned-reward listener.
package t4;

public interface RewardListener {
    void onUserEarnedReward(int amount);
}
