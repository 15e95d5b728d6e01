/*
 * Shows a Google interstitial on demand. show parses an ad code and loads the ad for its unit. It
 * shows the ad as soon as it arrives and then counts it in AdPrefs; a failed load is only logged.
 */
package ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import e3.AdPrefs

/**
 * Interstitials. The code reads as the open-ad code does: "network#unitId#enabled@…".
 */
class InterstitialAds {
    fun show(activity: Activity, adCode: String?) {
        // Keeps the part before the first @, so "google#inter#true@x" becomes "google#inter#true";
        // a null code throws here.
        val code = adCode!!.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        val codes = code.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Needs at least three # fields; only "true", in any letter case, lets the load go ahead.
        if (!codes[2].toBoolean()) return
        InterstitialAd.load(activity, codes[1], AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.e("AdsTAG-Inter-Google", error.message)
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                ad.show(activity)
                AdPrefs(activity).countInterstitial()
            }
        })
    }
}
