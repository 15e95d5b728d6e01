// Stand-in for Google Mobile Ads: an empty placeholder.
package a5;

public class a3_2 {
    public a3_2() {
    }
}
