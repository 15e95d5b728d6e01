package rewards

import app.download.dialog.RewardPurchaseCallback
import t4.RewardListener

/**
 * The rewarded ad's reward: hands it on to the callback, which starts the download.
 */
class EarnedRewardListener(@JvmField val callback: RewardPurchaseCallback) : RewardListener {
    override fun onUserEarnedReward(amount: Int) {
        callback.onResponse(amount.toString())
    }
}
