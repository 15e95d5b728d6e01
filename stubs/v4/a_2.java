// Stand-in for Google Mobile Ads: the app-open ad.
package v4;

import android.app.Activity;
import android.content.Context;
import t4.FullScreenAd;
import t4.LoadCallback;
import t4.e;

public class a_2 extends FullScreenAd {
    public a_2(String unitId) {
        super(unitId);
    }

    public static void b(Context c, String unitId, e request, a_3 cb) {
        load(unitId, cb, () -> new a_2(unitId));
    }

    // Shows the ad.
    public void d(Activity a) {
        present(null);
    }

    // Load callback of the app-open ad.
    public abstract static class a_3 extends LoadCallback {
    }
}
