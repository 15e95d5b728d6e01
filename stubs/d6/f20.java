// Stand-in for Google Mobile Ads: logging.
package d6;

import android.util.Log;

public class f20 {
    public static void e(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }

    public static void h(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }
}
