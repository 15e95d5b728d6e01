/*
 * Dismisses the dialog it was built with when its view is clicked.
 */
package app.ads

import android.app.Dialog
import android.view.View

class CloseClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
