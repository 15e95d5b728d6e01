/*
 * Robolectric tests of DialogHelper's error and review dialogs. Each test shows a dialog on a bare
 * activity, takes the latest dialog from ShadowDialog and clicks its buttons. shown() checks that
 * the dialog is showing and its cancelability, the icon resource behind the image view's
 * background, and the three texts; button names the view that must carry the label. The callback
 * only counts calls, so assertions on calls tell whether a click reached it.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.apps.roblox.shirts.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogHelperTest {
    private val act = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var calls = 0
    private val cb = object : DialogHelper.ActionCallback { override fun onAction() { calls++ } }

    private fun shown(icon: Int, button: Int, cancelable: Boolean): Dialog {
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d.isShowing)
        assertEquals(cancelable, shadowOf(d).isCancelable)
        // createdFromResId is the resource id Robolectric recorded when the background drawable
        // was loaded, so the icon is compared by resource id, not by pixels.
        assertEquals(icon, shadowOf(d.findViewById<View>(R.id.dialogImage).background).createdFromResId)
        assertEquals(listOf("T", "D", "B"), listOf(R.id.dialogTitle, R.id.dialogDescription, button)
            .map { d.findViewById<TextView>(it).text.toString() })
        return d
    }

    private fun closedBy(d: Dialog, id: Int) {
        d.findViewById<View>(id).performClick()
        assertFalse(d.isShowing)
    }

    @Test fun errorDialogButtonClosesAndCallsBack() {
        DialogHelper().showErrorDialog(act, "T", "D", "B", cb)
        closedBy(shown(R.drawable.icon_error, R.id.responseNow, false), R.id.responseNow)
        assertEquals(1, calls)
    }

    /**
     * A null callback must not stop the button from closing the dialog, and the close button must
     * dismiss without invoking a given callback, so calls stays 0 across both dialogs.
     */
    @Test fun errorDialogClosesWithoutCallback() {
        DialogHelper().showErrorDialog(act, "T", "D", "B", null)
        closedBy(ShadowDialog.getLatestDialog(), R.id.responseNow)
        DialogHelper().showErrorDialog(act, "T", "D", "B", cb)
        closedBy(ShadowDialog.getLatestDialog(), R.id.closeNow)
        assertEquals(0, calls)
    }

    @Test fun reviewDialogRateOpensStoreAndCloses() {
        DialogHelper().showReviewDialog(act, "T", "D", "B")
        closedBy(shown(R.drawable.ic_launcher_round, R.id.rateNow, true), R.id.rateNow)
        // nextStartedActivity pops the last intent started through the application, so the rate
        // click must have launched a store view for the app's own package.
        val i = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, i.action)
        assertEquals("market://details?id=com.apps.roblox.shirts", i.dataString)
        DialogHelper().showReviewDialog(act, "T", "D", "B")
        closedBy(ShadowDialog.getLatestDialog(), R.id.closeNow)
    }
}
