package app.ads

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * The update dialog's button: opens the update URL.
 */
class UpdateClickListener(private val activity: Activity, private val url: String?) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
