// Stand-in for Google Mobile Ads: the native ad loader builder.
package a5;

import android.content.Context;
import d6.ys;

public class j_2 {
    private final String unitId;

    public j_2(Object client, Context context, String unitId, ys level) {
        this.unitId = unitId;
    }

    public g0_2 d(Context context, boolean b) {
        return new g0_2(unitId);
    }
}
