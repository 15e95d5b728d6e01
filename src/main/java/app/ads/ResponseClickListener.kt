package app.ads

import android.app.Dialog
import android.view.View

/**
 * The error dialog's button: closes the dialog, then runs the callback if there is one.
 */
class ResponseClickListener(private val callback: DialogHelper.ActionCallback?, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        callback?.onAction()
    }
}
