// Stand-in for Google Mobile Ads: the ad listener wrapper.
package a5;

import t4.c_2;

public class r3_2 {
    public final c_2 a;

    public r3_2(c_2 a) {
        this.a = a;
    }
}
