/*
 * Launches DownloadActivity for item 7 with a price and an image URL, after seeding the
 * rewardsAdsOne code and the subscription flag into the shared prefs. A free or already purchased
 * item downloads on tap; a paid one opens a reward dialog. Watching starts a five-second countdown
 * that records the purchase and, with a loaded ad, downloads. Closing cancels the countdown, and
 * the premium button opens PurchasingActivity with the saved offers. Downloads are counted through
 * the DownloadManager shadow, and time is driven by idling the main looper.
 */
package com.apps.roblox.shirts.activity

import a3.BannerItem
import a3.SubscriptionItem
import ads.PremiumDownloadClickListener
import android.app.Dialog
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.download.dialog.ClickDispatcher
import com.apps.roblox.shirts.R
import com.apps.roblox.shirts.purchasing.PurchasingActivity
import e3.AdPrefs
import e3.AppPrefs
import e3.PurchaseDatabase
import java.time.Duration
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import requests.DownloadRequest

@RunWith(RobolectricTestRunner::class)
class DownloadActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val url = "https://example.com/skin7.png"
    private val looper = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        // start() and the purchase-table insert go through these static SplashActivity fields, so
        // they must be set before any activity is built.
        SplashActivity.appPrefs = AppPrefs(app)
        SplashActivity.dbHelper = PurchaseDatabase(app)
    }

    /**
     * As the assertions below show, the third '#' field of code turns rewarded-ad preloading on or
     * off, and premium shows or hides the premium button.
     */
    private fun start(price: String, code: String = "x#pl#true@x#unit", premium: Boolean = false): DownloadActivity {
        SplashActivity.appPrefs.prefs.edit().putString("rewardsAdsOne", code).putBoolean("isAppSubscription", premium).commit()
        val i = Intent(app, DownloadActivity::class.java).putExtra("id", "7").putExtra("price", price).putExtra("url", url)
        return Robolectric.buildActivity(DownloadActivity::class.java, i).setup().get()
    }

    private fun downloads(a: DownloadActivity) = shadowOf(a.getSystemService(DownloadManager::class.java))

    /**
     * A null result means no dialog is showing after the tap, so the tap either downloaded or
     * opened nothing.
     */
    private fun tap(a: DownloadActivity): Dialog? {
        a.binding.downloadButton.performClick()
        looper.idle()
        return ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    }

    private fun assertDownloaded(a: DownloadActivity) {
        assertEquals(1, downloads(a).requestCount)
        assertEquals(Uri.parse(url), shadowOf(downloads(a).getRequest(0)).uri)
    }

    @Test
    fun freeOrPurchasedItemDownloadsAtOnceAndOnlyOnce() {
        // Spaces and mixed case still count as free here, so the price check must trim and ignore
        // case.
        val free = start(" fREE ")
        assertNull(tap(free))
        assertDownloaded(free)
        // The button stops being clickable after the download starts, which is what keeps another
        // tap from queueing a second request.
        assertFalse(free.binding.downloadButton.isClickable)
        // Id 7 in the purchase table marks the item as bought. The request count below includes
        // the free item's request, so 2 means exactly one new download.
        SplashActivity.dbHelper.writableDatabase.execSQL("INSERT INTO purchasingTable VALUES (7)")
        val bought = start("$1")
        assertNull(tap(bought))
        assertEquals(2, downloads(bought).requestCount)
        assertFalse(bought.binding.downloadButton.isClickable)
    }

    @Test
    fun paidItemOpensRewardDialogWithPremiumAndPreloadPerConfig() {
        val a = start("$1")
        var d = tap(a)!!
        assertEquals(0, downloads(a).requestCount)
        assertEquals(View.GONE, d.findViewById<View>(R.id.btnPremium).visibility)
        // manager() reaches the owner behind the rewarded button's listener; its rewardedAd is set
        // only when the code's preload field is true.
        assertNotNull(manager(d).rewardedAd)
        d.dismiss()
        d = start("$1", "x#pl#false@x#unit", true).let { tap(it)!! }
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.btnPremium).visibility)
        assertNull(manager(d).rewardedAd)
    }

    private fun watch(d: Dialog) {
        ShadowChoreographer.setPaused(true)
        d.findViewById<View>(R.id.btnRewarded).performClick()
    }

    private fun manager(d: Dialog) =
        (shadowOf(d.findViewById<View>(R.id.btnRewarded)).onClickListener as PremiumDownloadClickListener).owner

    @Test
    fun watchCountsDownRecordsShowsAdAndRewardDownloads() {
        val a = start("$1")
        val d = tap(a)!!
        watch(d)
        val title = d.findViewById<TextView>(R.id.txtRewardTitle)
        val bar = d.findViewById<ProgressBar>(R.id.rewardProgress)
        // Trace: one second after the tap the title shows 5 and the bar 80 (20 * 5 - 20). Each
        // further second lowers both, down to 2 and 20, and the fifth second ends the countdown.
        for (n in 5 downTo 2) {
            looper.idleFor(Duration.ofSeconds(1))
            assertEquals("Video Starting in $n Seconds", title.text.toString())
            assertEquals(20 * n - 20, bar.progress)
            assertTrue(d.isShowing)
        }
        // Nothing is recorded before the countdown ends.
        assertEquals(emptyList<Int>(), a.purchasedIds)
        looper.idleFor(Duration.ofSeconds(1))
        assertFalse(d.isShowing)
        // At the end the dialog closes, id 7 is recorded as purchased and the item URL is
        // requested.
        assertEquals(listOf(7), a.purchasedIds)
        assertDownloaded(a)
    }

    @Test
    fun watchWithoutLoadedAdStillUnlocksForNextTap() {
        val a = start("$1", "x#pl#false@x#unit")
        val d = tap(a)!!
        watch(d)
        // With no preloaded ad, the countdown still ends and records the purchase but starts no
        // download. The next tap treats the item as bought and downloads without a dialog.
        looper.idleFor(Duration.ofSeconds(6))
        assertFalse(d.isShowing)
        assertEquals(listOf(7), a.purchasedIds)
        assertEquals(0, downloads(a).requestCount)
        assertNull(tap(a))
        assertDownloaded(a)
    }

    @Test
    fun closeStopsCountdownAndDismisses() {
        val a = start("$1")
        var d = tap(a)!!
        d.findViewById<View>(R.id.closeNow).performClick()
        assertFalse(d.isShowing)
        d = tap(a)!!
        watch(d)
        // Closing two seconds into the countdown must cancel it, so ten more seconds later nothing
        // is recorded or downloaded.
        looper.idleFor(Duration.ofSeconds(2))
        d.findViewById<View>(R.id.closeNow).performClick()
        assertFalse(d.isShowing)
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(emptyList<Int>(), a.purchasedIds)
        assertEquals(0, downloads(a).requestCount)
    }

    @Test
    fun premiumOpensPurchasingScreenWithSavedOffers() {
        AdPrefs(app).saveSubscriptions(listOf(SubscriptionItem("c", "Weekly", "$1", "No ads", "All skins")))
        val d = tap(start("$1", premium = true))!!
        d.findViewById<View>(R.id.btnPremium).performClick()
        assertFalse(d.isShowing)
        val i = shadowOf(app).nextStartedActivity
        assertEquals(PurchasingActivity::class.java.name, i.component!!.className)
        val p = Robolectric.buildActivity(PurchasingActivity::class.java, i).setup().get()
        // setContentView puts the activity's root view as the first child of android.R.id.content,
        // so this is the offer list.
        val list = p.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as LinearLayout }
        // Each saved offer becomes one TextView holding its title, price and two feature lines
        // joined by newlines.
        assertEquals("Weekly\n$1\nNo ads\nAll skins", (list.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun openDispatcherViewsItemUrl() {
        val a = start("$1")
        // With 2 as its second argument, the dispatcher must open the request's URL with
        // ACTION_VIEW; the button only fills the click's View argument.
        ClickDispatcher(DownloadRequest(a, BannerItem("img", url)), 2).onClick(a.binding.downloadButton)
        val i = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, i.action)
        assertEquals(Uri.parse(url), i.data)
    }
}
