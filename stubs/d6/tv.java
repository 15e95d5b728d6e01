// Stand-in for Google Mobile Ads: the native ad loaded listener.
package d6;

import h5.b_2;

public interface tv {
    void a(b_2 ad);
}
