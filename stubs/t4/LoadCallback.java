// Stand-in for Google Mobile Ads: the load callback of a full-screen ad.
package t4;

public abstract class LoadCallback {
    // Failed to load.
    public void l(j_2 error) {
    }

    // Loaded.
    public void m(Object ad) {
    }
}
