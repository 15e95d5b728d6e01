package app.download.dialog

import app.ads.DialogHelper
import com.android.volley.Response
import com.android.volley.VolleyError

/**
 * A failed config request: shows the error dialog, whose button retries by recreating the splash.
 */
class ErrorCallback(@JvmField val startupCallback: StartupCallback) : Response.ErrorListener, DialogHelper.ActionCallback {
    override fun onErrorResponse(error: VolleyError) {
        DialogHelper().showErrorDialog(
            startupCallback.activity,
            "Connection Error",
            "Could not load the app's settings. Check your connection and try again.",
            "Retry",
            this
        )
    }

    override fun onAction() {
        startupCallback.activity.recreate()
    }
}
