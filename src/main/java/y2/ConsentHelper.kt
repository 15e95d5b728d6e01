/*
 * Holds the Activity it was built with; declares no methods.
 */
package y2

import android.app.Activity

class ConsentHelper(@JvmField val activity: Activity)
