/*
 * Bundles a Context with one BannerItem; the class declares no behavior.
 */
package requests

import a3.BannerItem
import android.content.Context

class DownloadRequest(@JvmField val context: Context, @JvmField val item: BannerItem)
