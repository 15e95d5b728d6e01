// Stand-in for Google Mobile Ads: an empty placeholder.
package d6;

public class ys {
    public ys() {
    }
}
