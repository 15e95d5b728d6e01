package app.download.dialog

import android.app.Dialog
import android.view.View

/**
 * Closes its dialog, whatever the kind.
 */
class DialogCloseListener(
    @JvmField val dialog: Dialog,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
