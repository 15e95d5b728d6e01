/*
 * Logs Google native ad failures, clicks and impressions under one tag and renders nothing;
 * loadGoogleAd attaches it.
 */
package ads

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class GoogleAdListener : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e("AdsTAG-Native-Google", loadAdError.message)
    }

    override fun onAdClicked() {
        Log.e("AdsTAG-Native-Google", "Native ad clicked!")
    }

    override fun onAdImpression() {
        Log.e("AdsTAG-Native-Google", "Native ad impression logged!")
    }

}
