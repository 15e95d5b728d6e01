package e3

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

/**
 * GETs the config body as a string.
 */
class ConfigRequest(
    @JvmField val apiClient: ApiClient,
    url: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(Method.GET, url, listener, errorListener)
