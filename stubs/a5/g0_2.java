// Stand-in for Google Mobile Ads: the native loader being built.
package a5;

import com.google.android.gms.ads.nativead.NativeAd;

public class g0_2 {
    public final String unitId;
    public NativeAd.OnNativeAdLoadedListener nativeListener;
    public r3_2 adListener;

    public g0_2(String unitId) {
        this.unitId = unitId;
    }

    // Sets the native ad listener.
    public void S3(NativeAd.OnNativeAdLoadedListener l) {
        nativeListener = l;
    }

    // Sets the ad listener.
    public void I1(r3_2 l) {
        adListener = l;
    }

    // Builds.
    public g0_2 c() {
        return this;
    }
}
