/*
 * Five-second countdown with one-second ticks that runs before a rewarded ad. Each tick updates
 * the dialog title and progress from counters kept on RewardedAdManager. The finish closes the
 * dialog, resets those counters and records the skin as purchased in the local database. It then
 * shows the manager's rewarded ad if one is loaded. The reward callback must be a PurchaseRequest,
 * because the finish casts it to reach the activity and the reward manager.
 */
package ads;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ProgressBar;

import com.apps.roblox.shirts.activity.DownloadActivity;
import com.apps.roblox.shirts.activity.SplashActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import app.download.dialog.PurchaseRequest;
import app.download.dialog.RewardPurchaseCallback;

import rewards.EarnedRewardListener;

public final class RewardCountdownTimer extends CountDownTimer {

    public final RewardedAdManager owner;

    public final CircularRevealRelativeLayout rewardedLayout;

    public final MaterialTextView titleView;

    public final ProgressBar progressBar;

    public final Dialog dialog;

    public final RewardedAdManager.RewardShowCallback rewardCallback;

    public RewardCountdownTimer(RewardedAdManager owner, CircularRevealRelativeLayout rewardedLayout, MaterialTextView txtRewardTitle, ProgressBar mProgressBar, Dialog dialog, RewardedAdManager.RewardShowCallback rewardShowCallBack) {
        super((long)5000, (long)1000);
        this.owner = owner;
        this.rewardedLayout = rewardedLayout;
        this.titleView = txtRewardTitle;
        this.progressBar = mProgressBar;
        this.dialog = dialog;
        this.rewardCallback = rewardShowCallBack;
    }

    @Override
    public void onFinish() {
        RewardedAdManager manager = this.owner;
        // Cleared first, so a cancel click after this point no longer tries to cancel the finished
        // timer.
        manager.isCountingDown = false;
        this.dialog.dismiss();
        manager.secondsLeft = 5;
        manager.progressPercent = 100;
        PurchaseRequest request = (PurchaseRequest) this.rewardCallback;
        Objects.requireNonNull(request);
        // Record the skin as purchased
        SQLiteOpenHelper helper = SplashActivity.dbHelper;
        // Throws NumberFormatException if the activity's skinId is not a decimal integer.
        int skinId = Integer.parseInt(request.activity.skinId);
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("skinID", Integer.valueOf(skinId));
        // The row is written before, and regardless of, whether an ad is available to show.
        writableDatabase.insert("purchasingTable", null, values);
        // Show the rewarded ad if one is loaded
        RewardedAdManager rewardManager = request.rewardManager;
        DownloadActivity activity = request.activity;
        RewardPurchaseCallback purchaseCallback = new RewardPurchaseCallback(request);
        Objects.requireNonNull(rewardManager);
        RewardedAd ad = rewardManager.rewardedAd;
        if (ad == null) {
            Log.e("AdsTAG-Reward-Google", "Rewarded ad wasn't ready yet.");
        } else {
            // The content callback loads a new rewarded ad after this one is dismissed or fails to
            // show.
            ad.setFullScreenContentCallback(new RewardAdContentCallback(rewardManager, activity));
            ad.show(activity, new EarnedRewardListener(purchaseCallback));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        RewardedAdManager manager = this.owner;
        // Set on every tick so CancelRewardClickListener knows there is a timer to cancel. The
        // rewarded layout is made non-clickable while the countdown runs.
        manager.isCountingDown = true;
        this.rewardedLayout.setClickable(false);
        MaterialTextView title = this.titleView;
        // Shows the value before decrementing it: the first tick reads 5 seconds, the next reads
        // 4.
        title.setText("Video Starting in " + this.owner.secondsLeft + " Seconds");
        manager.secondsLeft--;
        // Each tick removes 20 points: 100 becomes 80, then 60, and so on.
        this.progressBar.setProgress(manager.progressPercent -= (int)20);
    }
}
