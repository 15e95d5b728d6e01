package ads

import android.util.Log
import t4.c_2
import t4.j_2

/**
 * Logs load failures, clicks and impressions; it never renders anything.
 */
class GoogleAdListener : c_2() {
    override fun b(loadAdError: j_2) {
        Log.e("AdsTAG-Native-Google", loadAdError.b)
    }

    override fun T() {
        Log.e("AdsTAG-Native-Google", "Native ad clicked!")
    }

    override fun c() {
        Log.e("AdsTAG-Native-Google", "Native ad impression logged!")
    }

}
