// Stand-in for Google Mobile Ads: the native ad loader.
package t4;

import a5.g0_2;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import h5.b_2;

public class d_2 {
    private final g0_2 loader;

    public d_2(Context context, g0_2 loader) {
        this.loader = loader;
    }

    // Loads one native ad.
    public void a(e request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String unitId = loader.unitId;
            if (unitId != null && !unitId.isEmpty()) {
                if (loader.nativeListener != null) {
                    loader.nativeListener.a(new b_2(unitId));
                }
            } else if (loader.adListener != null && loader.adListener.a != null) {
                loader.adListener.a.b(new j_2(3, "Empty unit id"));
            }
        });
    }
}
