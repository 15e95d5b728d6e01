package ads

import android.app.Activity
import android.util.Log
import e3.AdPrefs

/**
 * Interstitials. The code reads as the open-ad code does: "network#unitId#enabled@…".
 */
class InterstitialAds {
    fun show(activity: Activity, adCode: String?) {
        val code = adCode!!.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        val codes = code.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (!codes[2].toBoolean()) return
        t4.InterstitialAd.b(activity, codes[1], t4.e(t4.e.a_2()), object : t4.LoadCallback() {
            override fun l(error: t4.j_2) {
                Log.e("AdsTAG-Inter-Google", error.b)
            }

            override fun m(ad: Any) {
                (ad as t4.InterstitialAd).d(activity)
                AdPrefs(activity).countInterstitial()
            }
        })
    }
}
