/*
 * Keeps the inflated download layout's root and looks up downloadButton once, at construction; a
 * layout without that id fails right there.
 */
package com.apps.roblox.shirts.databinding

import android.view.View
import com.apps.roblox.shirts.R
import com.google.android.material.textview.MaterialTextView

/**
 * View binding for activity_download.
 */
class ActivityDownloadBinding(@JvmField val root: View) {
    @JvmField
    val downloadButton: MaterialTextView = root.findViewById(R.id.downloadButton)
}
