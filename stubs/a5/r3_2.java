// Stand-in for Google Mobile Ads: the ad listener wrapper.
package a5;

import com.google.android.gms.ads.AdListener;

public class r3_2 {
    public final AdListener a;

    public r3_2(AdListener a) {
        this.a = a;
    }
}
