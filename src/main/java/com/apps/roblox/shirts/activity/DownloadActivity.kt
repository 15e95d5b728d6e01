/*
 * Runs one item's download screen. onCreate copies the intent's values into fields, inflates the
 * layout into its binding and hands download-button clicks to a ClickDispatcher of kind 1.
 * startDownload, which RewardPurchaseCallback calls after a reward, queues url with the system
 * DownloadManager. purchasedIds runs its query afresh on every read and closes the cursor when
 * done.
 */
package com.apps.roblox.shirts.activity

import android.app.DownloadManager
import android.net.Uri
import android.os.Bundle
import app.ads.AdLauncher
import app.download.dialog.ClickDispatcher
import com.apps.roblox.shirts.R
import com.apps.roblox.shirts.databinding.ActivityDownloadBinding

/**
 * One item's download screen. Its intent carries the item as the extras "id", "price" and "url".
 */
class DownloadActivity : AdLauncher() {
    lateinit var binding: ActivityDownloadBinding
    @JvmField
    var skinId = ""
    var price = ""
    var url = ""

    /**
     * The skin ids recorded in purchasingTable.
     */
    val purchasedIds: List<Int>
        get() = SplashActivity.dbHelper.readableDatabase
            .rawQuery("SELECT skinID FROM purchasingTable", null).use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor.getInt(0) else null }.toList()
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so these fields are never null.
        skinId = intent.getStringExtra("id") ?: ""
        price = intent.getStringExtra("price") ?: ""
        url = intent.getStringExtra("url") ?: ""
        binding = ActivityDownloadBinding(layoutInflater.inflate(R.layout.activity_download, null))
        setContentView(binding.root)
        binding.downloadButton.setOnClickListener(ClickDispatcher(this, 1))
    }

    /**
     * Only the url is given to the request; title and destination stay at DownloadManager's
     * defaults.
     */
    fun startDownload() {
        (getSystemService(DOWNLOAD_SERVICE) as DownloadManager).enqueue(DownloadManager.Request(Uri.parse(url)))
    }
}
