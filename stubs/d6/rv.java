// Stand-in for Google Mobile Ads: a native ad image.
package d6;

import android.graphics.drawable.Drawable;

public class rv {
    public final Drawable b;

    public rv(Drawable b) {
        this.b = b;
    }
}
