/*
 * Shows the category layout as an AdLauncher screen and hands clicks on its back view to a
 * ClickDispatcher of kind 0.
 */
package com.apps.roblox.shirts.activity

import android.os.Bundle
import app.ads.AdLauncher
import app.download.dialog.ClickDispatcher
import com.apps.roblox.shirts.R

class CategoryActivity : AdLauncher() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category)
        findViewById<android.view.View>(R.id.back).setOnClickListener(ClickDispatcher(this, 0))
    }
}
