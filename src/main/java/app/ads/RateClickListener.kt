package app.ads

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * The review dialog's button: opens the app's store page and closes the dialog.
 */
class RateClickListener(private val context: Context, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
        dialog.dismiss()
    }
}
