package rewards

import app.download.dialog.RewardPurchaseCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener

/**
 * The rewarded ad's reward: hands it on to the callback, which starts the download.
 */
class EarnedRewardListener(@JvmField val callback: RewardPurchaseCallback) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(amount: Int) {
        callback.onResponse(amount.toString())
    }
}
