package callbacks

import android.util.Log
import app.ads.AdApplication

/**
 * The continuation after an open ad when its caller gives none: nothing waits, so it only logs.
 */
object DefaultAdCallback : AdApplication.AdCallback {
    fun onComplete() {
        Log.e("AdsTAG-Open-Google", "Open ad done")
    }
}
