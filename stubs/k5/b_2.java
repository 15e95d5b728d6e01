// Stand-in for Google Mobile Ads: the rewarded ad.
package k5;

import android.app.Activity;
import android.content.Context;
import t4.FullScreenAd;
import t4.RewardListener;
import t4.e;

public class b_2 extends FullScreenAd {
    public b_2(String unitId) {
        super(unitId);
    }

    public static void b(Context c, String unitId, e request, c_2 cb) {
        load(unitId, cb, () -> new b_2(unitId));
    }

    // Shows the ad; reports a reward of 1 before dismissal.
    public void d(Activity a, RewardListener l) {
        present(l == null ? null : () -> l.onUserEarnedReward(1));
    }
}
