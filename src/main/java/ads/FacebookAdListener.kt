/*
 * Receives Facebook native ad callbacks for a load started by NativeAdManager.loadFacebookAd. When
 * the ad it was built with loads, it passes that ad, the stored container and the layout to
 * populateFacebookAdView. Every other callback, including errors, only logs.
 */
package ads

import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener

internal class FacebookAdListener(val nativeAd: NativeAd?, val manager: NativeAdManager, val context: Context, val layout: FrameLayout, val layoutRes: Int) : NativeAdListener {
    override fun onError(ad: Ad, adError: AdError) {
        Log.e("AdsTAG-Native-Facebook", "Native ad failed to load: " + adError.errorMessage)
    }

    override fun onAdLoaded(ad: Ad) {
        Log.e("AdsTAG-Native-Facebook", "Native ad is loaded and ready to be displayed!")
        // The identity check skips callbacks for any other Ad instance, so only this listener's
        // own ad is rendered.
        if (nativeAd != null && nativeAd === ad) manager.populateFacebookAdView(context, nativeAd, layout, layoutRes)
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
