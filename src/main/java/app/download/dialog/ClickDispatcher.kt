/*
 * One click listener serves three screens: kind picks the behavior and target is cast to the type
 * that branch expects, so a mismatched pair throws ClassCastException. Kind 0 forwards the click
 * to a CategoryActivity's back handling. Kind 1, on a DownloadActivity, downloads a free or
 * already purchased item at once; otherwise it configures a RewardedAdManager from preferences and
 * shows a reward dialog whose buttons share that manager and the dialog. Any other kind opens a
 * DownloadRequest's item URL with a view intent.
 */
package app.download.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import com.apps.roblox.shirts.R
import com.apps.roblox.shirts.activity.CategoryActivity
import com.apps.roblox.shirts.activity.DownloadActivity
import com.apps.roblox.shirts.activity.SplashActivity
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.CircularRevealRelativeLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import ads.CancelRewardClickListener
import ads.PremiumDownloadClickListener
import ads.PurchaseClickListener
import ads.RewardedAdManager
import requests.DownloadRequest

class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as CategoryActivity).onBackPressed()
            1 -> {
                val activity = target as DownloadActivity
                // Trimming removes leading and trailing characters up to and including space, and
                // case is ignored, so " FREE " counts as free; a priced item still downloads when
                // skinId, converted to Int, is in purchasedIds.
                if (activity.price.trim { it <= ' ' }
                        .equals("Free", ignoreCase = true) || activity.purchasedIds.contains(
                        activity.skinId.toInt()
                    )
                ) {
                    // The button is made unclickable before the download starts, so repeated taps
                    // cannot call startDownload again.
                    activity.binding.downloadButton.isClickable = false
                    activity.startDownload()
                } else {
                    val rewardedAdManager = RewardedAdManager()
                    // Config format: "x#placement#preload@x#adUnit"
                    val split: Array<String?> = SplashActivity.appPrefs.prefs.getString(
                        "rewardsAdsOne",
                        "rewardsAdsOne"
                    )!!
                        .split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // With a setting of "a#rw#true@b#unit7", the first @-part gives placementName
                    // "rw" and preload flag "true", and the second gives adUnitId "unit7"; index 0
                    // of each #-part is never read.
                    rewardedAdManager.placementName =
                        split[0]!!.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                    // parseBoolean yields true only for "true" in any letter case, so any other
                    // text leaves the ad unloaded here.
                    val preloadAd = java.lang.Boolean.parseBoolean(
                        split[0]!!.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[2]
                    )
                    rewardedAdManager.adUnitId =
                        split[1]!!.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                    if (preloadAd) {
                        rewardedAdManager.loadRewardedAd(activity, rewardedAdManager.placementName)
                    }
                    val isPremium = SplashActivity.appPrefs.isPremium
                    val purchaseRequest = PurchaseRequest(activity, rewardedAdManager)
                    val dialog = Dialog(activity)
                    // A transparent window background lets the layout draw its own shape; with
                    // cancel disabled, back presses and outside touches do not dismiss the dialog.
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.dialog_reward)
                    val closeButton =
                        dialog.findViewById<ShapeableImageView>(R.id.closeNow)
                    val dialogImage =
                        dialog.findViewById<ShapeableImageView>(R.id.dialogImage)
                    val dialogTitle =
                        dialog.findViewById<MaterialTextView>(R.id.dialogTitle)
                    val dialogDescription =
                        dialog.findViewById<MaterialTextView>(R.id.dialogDescription)
                    val premiumButton =
                        dialog.findViewById<CircularRevealLinearLayout>(R.id.btnPremium)
                    val rewardedButton =
                        dialog.findViewById<CircularRevealRelativeLayout>(R.id.btnRewarded)
                    val progressBar = dialog.findViewById<ProgressBar>(R.id.rewardProgress)
                    val rewardTitle =
                        dialog.findViewById<MaterialTextView>(R.id.txtRewardTitle)
                    val rewardDescription =
                        dialog.findViewById<MaterialTextView>(R.id.txtRewardDescription)
                    dialogImage.setBackgroundResource(R.drawable.ic_launcher_round)
                    dialogTitle.text = "Unlock Premium Skins"
                    rewardDescription.text = "Watch Video ad to Download for Free."
                    dialogDescription.text = "Watch Video ad to Download for Free."
                    // When isPremium is false the premium button is GONE and takes no space; only
                    // when it is true does the button get a PurchaseClickListener bound to
                    // purchaseRequest and this dialog.
                    if (!isPremium) {
                        premiumButton.visibility = View.GONE
                    } else {
                        premiumButton.setOnClickListener(
                            PurchaseClickListener(
                                purchaseRequest,
                                dialog
                            )
                        )
                    }
                    // The rewarded button's listener gets the premium button, progress bar and
                    // reward texts together with the same manager, dialog and purchaseRequest used
                    // by the other buttons.
                    rewardedButton.setOnClickListener(
                        PremiumDownloadClickListener(
                            premiumButton,
                            progressBar,
                            rewardDescription,
                            rewardedAdManager,
                            rewardedButton,
                            rewardTitle,
                            dialog,
                            purchaseRequest
                        )
                    )
                    closeButton.setOnClickListener(
                        CancelRewardClickListener(
                            rewardedAdManager,
                            dialog
                        )
                    )
                    // The dialog appears only after every listener is attached, so no button is
                    // shown without its handler.
                    dialog.show()
                }
            }

            else -> {
                // Reached for every kind other than 0 and 1; the URL is parsed and launched from
                // the request's context.
                val downloadRequest = target as DownloadRequest
                val intent = Intent("android.intent.action.VIEW", Uri.parse(downloadRequest.item.url))
                downloadRequest.context.startActivity(intent)
            }
        }
    }
}
