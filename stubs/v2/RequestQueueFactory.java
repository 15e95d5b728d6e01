// Stand-in for Volley set-up: request queue factory.
package v2;

import android.content.Context;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestQueueFactory {
    // Hands on to Volley.
    public static RequestQueue create(Context c) {
        return Volley.newRequestQueue(c);
    }
}
