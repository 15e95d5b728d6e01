// Stand-in for Google Mobile Ads: the ad request.
package t4;

public class e {
    public e(e.a_2 builder) {
    }

    // Builder of the ad request.
    public static final class a_2 {
        public a_2() {
        }
    }
}
