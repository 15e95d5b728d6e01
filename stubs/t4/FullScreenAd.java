// Stand-in for Google Mobile Ads: the base of full-screen ads.
package t4;

import android.os.Handler;
import android.os.Looper;
import androidx.activity.result.d_2;
import java.util.function.Supplier;

public abstract class FullScreenAd {
    public final String unitId;
    protected d_2 contentCallback;

    protected FullScreenAd(String unitId) {
        this.unitId = unitId;
    }

    // Sets the full-screen content callback.
    public void c(d_2 cb) {
        contentCallback = cb;
    }

    // Shows: first reports shown, then (reward, if any) and dismissed.
    protected void present(Runnable reward) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (contentCallback != null) {
                contentCallback.e();
            }
        });
        main.post(() -> {
            if (reward != null) {
                reward.run();
            }
            if (contentCallback != null) {
                contentCallback.b();
            }
        });
    }

    protected static void load(String unitId, LoadCallback cb, Supplier<Object> ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cb == null) {
                return;
            }
            if (unitId == null || unitId.isEmpty()) {
                cb.l(new j_2(3, "Empty unit id"));
            } else {
                cb.m(ad.get());
            }
        });
    }
}
