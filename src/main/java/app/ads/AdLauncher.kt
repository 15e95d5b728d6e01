/*
 * Gives activities a base that shows or requests an app-open ad, driven by a coded string. loadAd
 * stores the string, parses the unit id and enabled flag, then shows the ad already held by the
 * shared AdApplication.openAds holder or starts a fresh AppOpenAd.load with a callback bound to
 * that unit. onPause parses the stored string again and asks the holder to fetch an ad when none
 * can be shown, so loadAd must run first.
 */
package app.ads

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.lib.master.ads.OpenAds
import ads.OpenAdDefaultCallback
import ads.OpenAdLoadCallback

open class AdLauncher : AppCompatActivity() {
    lateinit var lastAdCode: String

    fun loadAd(mActivity: Context?, adCode: String) {
        lastAdCode = adCode
        // Only the part before the first '@' counts; it holds "<prefix>#<unit id>#<enabled>"
        val code = adCode.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        // For "a#unit1#true@x", code is "a#unit1#true", so codes becomes ["a", "unit1", "true"],
        // unitId is "unit1" and isLoad is true; toBoolean gives false for anything other than
        // "true", ignoring case.
        val codes = code.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val unitId = codes[1]
        val isLoad = codes[2].toBoolean()
        if (!isLoad) return
        val app = application as AdApplication
        val activity: Activity = mActivity as Activity
        val openAds = AdApplication.openAds
        // Showing needs both a non-ad-free state and a ready ad; otherwise a new load begins.
        if (!OpenAds.isAdFree && openAds.canShowAd()) {
            openAds.appOpenAd!!.setFullScreenContentCallback(OpenAdDefaultCallback(openAds, unitId))
            openAds.appOpenAd!!.show(
                activity
            )
        } else {
            openAds.loadCallback = OpenAdLoadCallback(openAds, unitId)
            val request = AdRequest.Builder().build()
            AppOpenAd.load(openAds.appContext!!, unitId, request, openAds.loadCallback!!)
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // If loadAd never ran, reading lastAdCode throws, and the catch absorbs it.
            val code = lastAdCode.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            val codes = code.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val adCode = codes[1]
            val isLoad = codes[2].toBoolean()
            if (!isLoad) return
            val app = application as AdApplication
            val openAds = AdApplication.openAds
            // A fetch is skipped when an ad can already be shown.
            if (!OpenAds.isAdFree && openAds.canShowAd()) return
            openAds.fetchAd(adCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val MODE_NONE = 0
    }
}
