// Stand-in for Google Mobile Ads: a load error.
package t4;

public class j_2 extends a_2 {
    public j_2(int a, String b) {
        super(a, b);
    }
}
