// Stand-in for Google Mobile Ads: the interstitial ad.
package t4;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd extends FullScreenAd {
    public InterstitialAd(String unitId) {
        super(unitId);
    }

    public static void b(Context c, String unitId, e request, LoadCallback cb) {
        load(unitId, cb, () -> new InterstitialAd(unitId));
    }

    // Shows the ad.
    public void d(Activity a) {
        present(null);
    }
}
