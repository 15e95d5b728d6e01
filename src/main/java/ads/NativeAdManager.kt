/*
 * Parses an ad code string, picks Google or Facebook as the native ad source, starts the load and,
 * when an ad arrives, inflates a layout into the caller's FrameLayout and binds the ad's assets to
 * its views. loadAdFromCode is the entry point; loads finish in SDK callbacks that call
 * populateGoogleAdView or populateFacebookAdView. The Google path passes the loaded ad through the
 * shared companion field rather than as an argument.
 */
package ads

import a5.a3_2
import a5.g0_2
import a5.r3_2
import a5.z2_2
import android.app.Activity
import android.content.Context
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.apps.roblox.shirts.R
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd as GoogleNativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import d6.f20
import d6.ys
import java.util.ArrayList
import java.util.Locale

@Suppress("DEPRECATION")
class NativeAdManager {

    companion object NativeAdHolder {
        @JvmField
        var nativeAd: GoogleNativeAd? = null
    }

    /**
     * Expects adCode shaped as "network#id#adxVisible#clickVisible@platform#platformId". For
     * example, "google#unitA#true#false@facebook#unitB" gives adxId "unitA", adxVisible true,
     * clickVisible false, adxPlatformId "unitB" and adxCode "google-facebook". Fewer parts make
     * the indexing below throw.
     */
    fun loadAdFromCode(context: Context, adCode: String, frameLayout: FrameLayout, nativeClicked: FrameLayout) {
        val args = adCode.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val networksIdArgs = args[0].split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val adxArgs = args[1].split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        val adxNetwork = networksIdArgs[0]
        val adxId = networksIdArgs[1]
        // toBoolean is true only for "true" in any letter case; "1" or "yes" give false.
        val adxVisible = networksIdArgs[2].toBoolean()
        val clickVisible = networksIdArgs[3].toBoolean()
        val adxPlatform = adxArgs[0]
        val adxPlatformId = adxArgs[1]
        val adxCode = "$adxNetwork-$adxPlatform"

        // These views are only ever made visible here, never hidden, so otherwise they keep their
        // layout visibility; nativeClicked is shown when clickVisible is false.
        if (adxVisible) {
            frameLayout.visibility = View.VISIBLE
        }
        if (!clickVisible) {
            nativeClicked.visibility = View.VISIBLE
        }
        if(adxVisible) {
            // Takes the first matching branch. Each comparison trims whitespace and control
            // characters and ignores case, so " Google-Google " matches. Any other pairing, such
            // as "facebook-google" or an unknown network, reaches else.
            when (true) {
                adxCode.trim { it <= ' ' }.equals("google-google", ignoreCase = true)  -> loadGoogleAd(context, adxId, frameLayout, R.layout.container_google_native)
                adxCode.trim { it <= ' ' }.equals("facebook-facebook", ignoreCase = true)  -> loadFacebookAd(context, adxId, frameLayout, R.layout.container_facebook_native)
                // Loads from Google with adxId but renders the small Google layout. If that load
                // fails, ads.GoogleNativeAdListener falls back to Facebook with adxPlatformId.
                adxCode.trim { it <= ' ' }.equals("google-facebook", ignoreCase = true)    -> {
                    // Same request setup as loadGoogleAd, except the loader is cast as nullable
                    // and forced with !!, the load callback renders the small Google layout, and
                    // the failure listener is a GoogleNativeAdListener.
                    val layoutBuilder = a5.p_2.f.b
                    val layoutLoaderLevel = ys()
                    val layout = a5.j_2(layoutBuilder, context, adxId, layoutLoaderLevel)
                    val layoutLoader =
                        layout.d(context, false) as g0_2?
                    try {
                        // The ad is stored before rendering because populateGoogleAdView reads the
                        // shared field, not a parameter.
                        layoutLoader!!.S3(GoogleNativeAd.OnNativeAdLoadedListener { ad ->
                            nativeAd = ad
                            populateGoogleAdView(context, frameLayout, R.layout.container_google_small_native)
                        })
                    } catch (e: RemoteException) {
                        // A RemoteException here is only logged; setup continues and the request
                        // below is still sent.
                        f20.h("Failed to add google native ad listener", e)
                    }
                    try {
                        layoutLoader!!.I1(r3_2(
                            ads.GoogleNativeAdListener(
                                this,
                                context,
                                adxPlatformId,
                                frameLayout
                            )
                        ))
                    } catch (e: RemoteException) {
                        f20.h("Failed to set AdListener.", e)
                    }

                    val adLoader: AdLoader
                    // If building from the loader throws RemoteException, a fallback AdLoader is
                    // constructed so loadAd below is still reached.
                    adLoader = try {
                        AdLoader(context, layoutLoader!!.c())
                    } catch (e: RemoteException) {
                        f20.e("Failed to build AdLoader.", e)
                        AdLoader(context, z2_2(a3_2()))
                    }

                    adLoader.loadAd(AdRequest.Builder().build())
                }
                else                    -> {
                    // Uses adxId with the Facebook SDK whatever adxNetwork named, rendering into
                    // the small Facebook layout.
                    val adView = NativeAd(context, adxId)

                    // Renders when loaded; if the load fails, falls back to Google with adxPlatformId.
                    val nativeAdListener = ads.FacebookNativeAdListener(
                        this,
                        context,
                        adxPlatformId,
                        frameLayout,
                        adView
                    )

                    // Initiate a request to load an ad.
                    adView.loadAd(
                        adView
                            .buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                            .build()
                    )
                }
            }
        }
    }

    /**
     * Starts a Google native ad request for unitId; the load callback stores the ad and renders it
     * into container with layoutId, while GoogleAdListener only logs. The cast below is to the
     * non-null g0_2, so a null result throws right there.
     */
    fun loadGoogleAd(context: Context, unitId: String, container: FrameLayout, layoutId: Int) {
        val builder = a5.p_2.f.b

        val layoutLoaderLevel = ys()

        val layout = a5.j_2(builder, context, unitId, layoutLoaderLevel)
        val layoutLoader = layout.d(context, false) as g0_2

        try {
            layoutLoader.S3(
                GoogleNativeAd.OnNativeAdLoadedListener { ad ->
                    nativeAd = ad
                    populateGoogleAdView(context, container, layoutId)
                }
            )
        } catch (e: RemoteException) {
            f20.h("Failed to add google native ad listener", e)
        }

        try {
            layoutLoader.I1(r3_2(GoogleAdListener()))
        } catch (e: RemoteException) {
            f20.h("Failed to set AdListener.", e)
        }

        val adLoader: AdLoader
        adLoader = try {
            AdLoader(context, layoutLoader.c())
        } catch (e: RemoteException) {
            f20.e("Failed to build AdLoader.", e)
            AdLoader(context, z2_2(a3_2()))
        }

        // The request is asynchronous; nothing here waits, and rendering happens later in the load
        // callback.
        adLoader.loadAd(AdRequest.Builder().build())

    }

    /**
     * Requests a Facebook native ad with all media cached before it is shown; FacebookAdListener
     * renders it into container with layoutId once loaded, and failures are only logged.
     */
    fun loadFacebookAd(context: Context, unitId: String, container: FrameLayout, layoutId: Int) {
        // Instantiate a NativeAd object.
        val adView = NativeAd(context, unitId)

        // Set a listener to get notified on changes or when the native ad is clicked.
        val nativeAdListener = FacebookAdListener(adView, this, context, container, layoutId)
        // Initiate a request to load an ad.
        adView.loadAd(
                adView
                        .buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .build()
        )
    }

    /**
     * layoutId must inflate a LinearLayout root containing every id looked up below, otherwise the
     * cast or the non-null view assignments throw.
     */
    fun populateFacebookAdView(
            context: Context,
            nativeAd: NativeAd,
            adView: FrameLayout,
            layoutId: Int
    ) {

        // Detaches the ad from views it was registered with earlier so it can be registered with
        // the new layout at the end.
        nativeAd.unregisterView()

        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so inflate returns the LinearLayout itself for the cast, and it
        // is added explicitly. The container is not cleared first, so each call adds another
        // child.
        val adContainer = inflater.inflate(layoutId, adView, false) as LinearLayout
        adView.addView(adContainer)

        // Clear the AdChoices container
        val adChoicesContainer: LinearLayout = adContainer.findViewById(R.id.ad_choices_container)
        adChoicesContainer.removeAllViews()


        // Look up the native ad views.
        val nativeAdIcon: com.facebook.ads.MediaView = adContainer.findViewById(R.id.native_ad_icon)
        val nativeAdTitle: TextView = adContainer.findViewById(R.id.native_ad_title)
        val nativeAdMedia: com.facebook.ads.MediaView = adContainer.findViewById(R.id.native_ad_media)
        val nativeAdSocialContext: TextView = adContainer.findViewById(R.id.native_ad_social_context)
        val nativeAdBody: TextView = adContainer.findViewById(R.id.native_ad_body)
        val nativeAdSponsoredLabel: TextView = adContainer.findViewById(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction: Button = adContainer.findViewById(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE keeps the button's space so the layout does not shift; its text is still set
        // below.
        nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE

        var callToActionText = nativeAd.adCallToAction
        // Uppercases only the first character and lowercases the rest: "INSTALL NOW" becomes
        // "Install now". An empty string makes substring(0, 1) throw.
        callToActionText = callToActionText.substring(0, 1).uppercase(Locale.getDefault()) + callToActionText.substring(1).lowercase(Locale.getDefault())
        nativeAdCallToAction.text = callToActionText
        nativeAdSponsoredLabel.text = nativeAd.sponsoredTranslation

        // Register the Title and CTA button to listen for clicks.
        val clickableViews = ArrayList<View>()
        // Only the title and button are clickable; media and icon go to registerViewForInteraction
        // as separate arguments.
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        // Finally, register all native ad views with the native ad view.
        nativeAd.registerViewForInteraction(adContainer, nativeAdMedia, nativeAdIcon, clickableViews)

    }

    /**
     * Renders the ad in the companion field, so that field must be set first, as both load
     * callbacks do just before calling. context must be an Activity for the cast, and layoutId
     * must inflate a NativeAdView holding every id populateGoogleAdRegister looks up.
     */
    fun populateGoogleAdView(context: Context, container: FrameLayout, layoutId: Int) {
        val nativeAd = nativeAd
        val inflater = (context as Activity).layoutInflater
        val adView = inflater.inflate(layoutId, null) as NativeAdView
        // Emptying the container first makes each new ad replace the previous one instead of
        // stacking.
        container.removeAllViews()
        container.addView(adView)
        // Must run before any binding: the asset view properties are null until registered there,
        // and the !! reads below would throw.
        populateGoogleAdRegister(adView)

        (adView.headlineView as TextView).text = nativeAd!!.headline
        adView.mediaView!!.mediaContent = nativeAd.mediaContent

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            var callToAction: String = nativeAd.callToAction!!
            // Same capitalization as the Facebook path: "SHOP NOW" becomes "Shop now"; an empty
            // string throws.
            callToAction = callToAction.substring(0, 1).uppercase(Locale.getDefault()) + callToAction.substring(1).lowercase(Locale.getDefault())
            (adView.callToActionView as Button).text = callToAction
        }

        if (nativeAd.icon == null) {
            // GONE, unlike the INVISIBLE used for other missing assets, also frees the icon's
            // space.
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
            adView.iconView!!.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            adView.priceView!!.visibility = View.INVISIBLE
        } else {
            adView.priceView!!.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adView.storeView!!.visibility = View.INVISIBLE
        } else {
            adView.storeView!!.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }

        if (nativeAd.starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }
        // Called last, so the view is tied to the ad only once every asset is bound.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Tells the NativeAdView which child shows each asset. Every id must exist with a matching
     * type, or the TextView casts and later !! reads throw. Selecting a TextView lets it scroll as
     * a marquee if the layout sets marquee ellipsizing.
     */
    private fun populateGoogleAdRegister(adView: NativeAdView) {
        adView.mediaView = adView.findViewById(R.id.ad_media)
        (adView.findViewById<View>(R.id.ad_headline) as TextView).isSelected = true
        adView.headlineView = adView.findViewById<View>(R.id.ad_headline)
        (adView.findViewById<View>(R.id.ad_body) as TextView).isSelected = true
        adView.bodyView = adView.findViewById<View>(R.id.ad_body)
        adView.callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById<View>(R.id.ad_app_icon)
        (adView.findViewById<View>(R.id.ad_price) as TextView).isSelected = true
        adView.priceView = adView.findViewById<View>(R.id.ad_price)
        adView.starRatingView = adView.findViewById<View>(R.id.ad_stars)
        (adView.findViewById<View>(R.id.ad_store) as TextView).isSelected = true
        adView.storeView = adView.findViewById<View>(R.id.ad_store)
        (adView.findViewById<View>(R.id.ad_advertiser) as TextView).isSelected = true
        adView.advertiserView = adView.findViewById<View>(R.id.ad_advertiser)
    }

    /**
     * Failure listener for the "google-facebook" branch; each callback only logs under the Google
     * tag, so a failed load leaves container unchanged.
     */
    internal class GoogleNativeAdListener (private val nativeAdManager: NativeAdManager, private val context: Context, private val adxIdPlacement: String, private val container: FrameLayout) : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            Log.e("AdsTAG-Native-Google", loadAdError.message)
        }

        override fun onAdClicked() {
            Log.e("AdsTAG-Native-Google", "Native ad clicked!")
        }

        override fun onAdImpression() {
            Log.e("AdsTAG-Native-Google", "Native ad impression logged!")
        }

    }

    /**
     * Listener for loadAdFromCode's else branch; it renders only the NativeAd it was built with,
     * using the small Facebook layout.
     */
    internal class FacebookNativeAdListener(
        private val nativeAdManager: NativeAdManager,
        private val context: Context,
        private val adxIdPlacement: String,
        private val container: FrameLayout,
        private val nativeAd: NativeAd
    ) : NativeAdListener {

        override fun onError(ad: Ad, adError: AdError) {
            // Errors for other Ad instances are ignored; a matching error is only logged, and
            // nothing else is loaded.
            if (nativeAd === ad) {
                Log.e("AdsTAG-Native-Facebook", "Native ad failed to load: " + adError.errorMessage)
            }
        }

        override fun onAdLoaded(ad: Ad) {
            Log.e("AdsTAG-Native-Facebook", "Native ad is loaded and ready to be displayed!")
            if (nativeAd === ad) {
                // The log above runs for any ad, but only this listener's own instance is
                // rendered.
                nativeAdManager.populateFacebookAdView(context, nativeAd, container, R.layout.container_facebook_small_native)
            }
        }

        override fun onAdClicked(ad: Ad) {
            Log.e("AdsTAG-Native-Facebook", "Native ad clicked!")
        }

        override fun onLoggingImpression(ad: Ad) {
            Log.e("AdsTAG-Native-Facebook", "Native ad impression logged!")
        }

        override fun onMediaDownloaded(ad: Ad) {
            Log.e("AdsTAG-Native-Facebook", "Native ad finished downloading all assets.")
        }
    }
}
