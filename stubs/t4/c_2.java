// Stand-in for Google Mobile Ads: the ad listener.
package t4;

public abstract class c_2 {
    // Clicked.
    public void T() {
    }

    // Failed to load.
    public void b(j_2 error) {
    }

    // Impression.
    public void c() {
    }
}
