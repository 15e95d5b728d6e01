/*
 * Ties a DownloadActivity to its RewardedAdManager as a reward-show callback, with no members of
 * its own.
 */
package app.download.dialog

import ads.RewardedAdManager
import com.apps.roblox.shirts.activity.DownloadActivity

class PurchaseRequest(
    @JvmField val activity: DownloadActivity,
    @JvmField val rewardManager: RewardedAdManager
) : RewardedAdManager.RewardShowCallback
