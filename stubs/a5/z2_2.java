// Stand-in for Google Mobile Ads: the fallback native loader.
package a5;

public class z2_2 extends g0_2 {
    public z2_2(a3_2 a) {
        super("");
    }
}
