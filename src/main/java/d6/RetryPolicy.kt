package d6

import com.android.volley.DefaultRetryPolicy

/**
 * Volley's retry policy allowing maxRetries retries.
 */
class RetryPolicy(maxRetries: Int) :
    DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, maxRetries, DEFAULT_BACKOFF_MULT)
