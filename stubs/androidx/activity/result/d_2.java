// Stand-in for Google Mobile Ads: the full-screen content callback.
package androidx.activity.result;

import t4.a_2;

public abstract class d_2 {
    // Dismissed.
    public void b() {
    }

    // Failed to show.
    public void c(a_2 error) {
    }

    // Showed.
    public void e() {
    }
}
