/*
 * Builds its screen in code rather than from a layout file, with one padded text view per stored
 * subscription offer in a vertical list.
 */
package com.apps.roblox.shirts.purchasing

import android.os.Bundle
import android.widget.LinearLayout
import app.ads.AdLauncher
import com.google.android.material.textview.MaterialTextView
import e3.AdPrefs

/**
 * Lists the subscription offers that the config saved, each with its titles.
 */
class PurchasingActivity : AdLauncher() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this)
        list.orientation = LinearLayout.VERTICAL
        // With nothing saved, the default "[]" gives no offers and an empty screen.
        for (offer in AdPrefs(this).getSubscriptions()) {
            val item = MaterialTextView(this)
            // Each offer's four titles go on separate lines; an empty title still leaves a blank
            // line.
            item.text = listOf(offer.titleOne, offer.titleTwo, offer.titleThree, offer.titleFour).joinToString("\n")
            // These padding values are raw pixels, not dp.
            item.setPadding(24, 24, 24, 24)
            list.addView(item)
        }
        setContentView(list)
    }
}
