/*
 * Tests which native ad NativeAdManager and its two listeners put into a frame, judged by the tags
 * of the frame's children, and how that frame and a second one change visibility. Codes take the
 * form network#unit#enabled#switch@network#unit. A failed load is expected to fall back to the
 * other network's unit in the same frame.
 */
package ads

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.apps.roblox.shirts.activity.CategoryActivity
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.LoadAdError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NativeAdManagerTest {
    /**
     * The frames are built on this activity and start GONE, so a VISIBLE result means the manager
     * changed them.
     */
    private val act: Activity = Robolectric.buildActivity(CategoryActivity::class.java).setup().get()
    private fun frame() = FrameLayout(act).apply { visibility = View.GONE }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun tags(f: FrameLayout) = (0 until f.childCount).map { f.getChildAt(it).tag }

    // Loads [code] and returns the tags of the views rendered into the frame, and the visibility
    // of frame and nativeClicked.
    private fun load(code: String): Triple<List<Any?>, Int, Int> {
        // f receives the ad; c is the second frame, whose visibility the fourth code field
        // governs.
        val f = frame(); val c = frame()
        NativeAdManager().loadAdFromCode(act, code, f, c)
        idle()
        return Triple(tags(f), f.visibility, c.visibility)
    }

    @Test fun sameNetworkRendersItsAdAndSwitchesApply() {
        // Here switch "false" leaves c VISIBLE, while "true" in the next case leaves it GONE, and
        // "TRUE" still counts as enabled.
        assertEquals(Triple(listOf("google_native"), View.VISIBLE, View.VISIBLE),
            load("google#g1#true#false@google#g2"))
        assertEquals(Triple(listOf("facebook_native"), View.VISIBLE, View.GONE),
            load("facebook#f1#TRUE#true@facebook#f2"))
        // Only "true" enables the ad; the click switch still applies.
        assertEquals(Triple(listOf<Any?>(), View.GONE, View.VISIBLE),
            load("google#g1#1#0@google#g2"))
    }

    @Test fun googleFacebookLoadsSmallGoogleThenFallsBackToFacebook() {
        assertEquals(listOf("google_small_native"), load("google#g1#true#x@facebook#f1").first)
        // An empty first unit id makes the expected tag switch to the second network's ad.
        assertEquals(listOf("facebook_native"), load("google##true#x@facebook#f1").first)
    }

    @Test fun otherPairLoadsFacebookThenFallsBackToGoogle() {
        assertEquals(listOf("facebook_native"), load("facebook#f1#true#x@google#g1").first)
        assertEquals(listOf("google_native"), load("facebook##true#x@google#g1").first)
    }

    @Test fun listenersFallBackIntoSameContainerAndFacebookRenders() {
        val m = NativeAdManager()
        val f = frame()
        // A Google failure handed straight to the listener is expected to load Facebook unit f1
        // into f.
        GoogleNativeAdListener(m, act, "f1", f).onAdFailedToLoad(LoadAdError(3, "no fill"))
        idle()
        assertEquals(listOf("facebook_native"), tags(f))

        val g = frame()
        val failed = NativeAd(act, "")
        val l = FacebookNativeAdListener(m, act, "g1", g, failed)
        l.onAdLoaded(NativeAd(act, "other")) // another ad's load renders nothing
        assertEquals(listOf<Any?>(), tags(g))
        // Only an error for the watched ad, failed, is expected to trigger the Google fallback
        // into g.
        l.onError(failed, com.facebook.ads.AdError(1001, "no fill"))
        idle()
        assertEquals(listOf("google_native"), tags(g))

        val h = frame()
        val ad = NativeAd(act, "f2")
        // Here the listener is attached through the ad's own load path rather than called
        // directly.
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(FacebookNativeAdListener(m, act, "g1", h, ad)).build())
        idle()
        assertEquals(listOf("facebook_native"), tags(h))
    }
}
