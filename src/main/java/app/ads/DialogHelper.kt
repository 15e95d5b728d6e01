/*
 * Builds and shows two styled modal dialogs from a layout and caller-supplied texts. Each method
 * inflates its layout into a Dialog with a transparent window, fills the image, title, description
 * and button views, and then attaches click listeners. The error dialog passes an ActionCallback
 * to its button listener and cannot be dismissed by the back key or an outside tap. The review
 * dialog's button gets a listener built from the context and the dialog.
 */
package app.ads

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.apps.roblox.shirts.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import app.download.dialog.DialogCloseListener

class DialogHelper {

    fun showErrorDialog(context: Context?, title: String?, description: String?, buttonText: String?, actionCallback: ActionCallback?) {
        // A null context fails here with a NullPointerException before any view is built.
        val dialog = Dialog(context!!)
        val window = dialog.window!!
        // The transparent window background lets the layout's own shape and corners show instead
        // of the default dialog frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dailog_response)
        // With cancelling off, the back key and outside taps leave the dialog open, so it only
        // goes away through its listeners.
        dialog.setCancelable(false)
        val closeView = dialog.findViewById<ShapeableImageView>(R.id.closeNow)
        val imageView = dialog.findViewById<ShapeableImageView>(R.id.dialogImage)
        val titleView = dialog.findViewById<MaterialTextView>(R.id.dialogTitle)
        val descriptionView = dialog.findViewById<MaterialTextView>(R.id.dialogDescription)
        val positiveButton = dialog.findViewById<MaterialTextView>(R.id.responseNow)

        // Set data
        imageView.setBackgroundResource(R.drawable.icon_error)
        titleView.text = title
        descriptionView.text = description
        positiveButton.text = buttonText

        // The listener receives both the callback and the dialog so the click can reach the caller
        // and the open dialog.
        positiveButton.setOnClickListener(ResponseClickListener(actionCallback, dialog))
        closeView.setOnClickListener(CloseClickListener(dialog))

        closeView.setOnClickListener(DialogCloseListener(dialog, 4))
        dialog.show()
    }


    /**
     * The cancelable flag is left at the Dialog default of true here, so the back key can dismiss
     * this dialog.
     */
    fun showReviewDialog(context: Context, title: String?, description: String?, buttonText: String?) {
        val dialog = Dialog(context)
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_review)
        val closeView = dialog.findViewById<ShapeableImageView>(R.id.closeNow)
        val imageView = dialog.findViewById<ShapeableImageView>(R.id.dialogImage)
        val titleView = dialog.findViewById<MaterialTextView>(R.id.dialogTitle)
        val descriptionView = dialog.findViewById<MaterialTextView>(R.id.dialogDescription)
        val positiveButton = dialog.findViewById<MaterialTextView>(R.id.rateNow)


        // Set data
        imageView.setBackgroundResource(R.drawable.ic_launcher_round)
        titleView.text = title
        descriptionView.text = description
        positiveButton.text = buttonText


        // The listener is given the context and the dialog.
        positiveButton.setOnClickListener(RateClickListener(context, dialog))
        closeView.setOnClickListener(DialogCloseListener(dialog, 2))
        closeView.setOnClickListener(DialogCloseListener(dialog, 1))
        dialog.show()
    }

    /**
     * Implemented by callers of showErrorDialog, and handed to that dialog's button listener.
     */
    interface ActionCallback {
        fun onAction()
    }
}
