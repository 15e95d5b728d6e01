// Stand-in for Google Mobile Ads: a native ad.
package h5;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import com.google.android.gms.ads.MediaContent;
import d6.rv;

public class b_2 {
    private final String unitId;

    public b_2(String unitId) {
        this.unitId = unitId;
    }

    // Body.
    public String b() {
        return "Body of " + unitId;
    }

    // Call to action.
    public String c() {
        return "INSTALL " + unitId;
    }

    // Headline.
    public String d() {
        return "Ad " + unitId;
    }

    // Icon.
    public Object e() {
        return new rv(new ColorDrawable(Color.BLUE));
    }

    // Media content.
    public MediaContent f() {
        return new MediaContent(new ColorDrawable(Color.GREEN));
    }

    // Price.
    public String g() {
        return "Free";
    }

    // Star rating.
    public Double i() {
        return 4.5;
    }

    // Store.
    public String j() {
        return "Store";
    }
}
