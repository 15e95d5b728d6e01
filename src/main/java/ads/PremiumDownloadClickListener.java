/*
 * Click handler that starts the watch-an-ad path of the download dialog. It swaps the button for a
 * progress bar and explanatory text, then animates the bar from full to empty over five seconds.
 * It also starts a RewardCountdownTimer of the same length, whose finish dismisses the dialog,
 * records the download and shows the rewarded ad. The running timer is stored on RewardedAdManager
 * so CancelRewardClickListener can stop it.
 */
package ads;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.textview.MaterialTextView;

public final class PremiumDownloadClickListener implements View.OnClickListener {
    public final CircularRevealLinearLayout premiumButton;

    public final ProgressBar progressBar;

    public final MaterialTextView descriptionText;

    public final String messageText;

    public final RewardedAdManager owner;

    public final CircularRevealRelativeLayout rewardedLayout;

    public final MaterialTextView rewardTitle;

    public final Dialog dialog;

    public final RewardedAdManager.RewardShowCallback rewardCallback;

    public PremiumDownloadClickListener(CircularRevealLinearLayout premiumButton, ProgressBar progressBar, MaterialTextView descriptionText, RewardedAdManager owner, CircularRevealRelativeLayout rewardedLayout, MaterialTextView rewardTitle, Dialog dialog, RewardedAdManager.RewardShowCallback rewardCallback) {
        super();
        this.premiumButton = premiumButton;
        this.progressBar = progressBar;
        this.descriptionText = descriptionText;
        // Fixed message shown while the countdown runs; it is not taken from the constructor
        // arguments.
        this.messageText = "Download skin after watching video ad.";
        this.owner = owner;
        this.rewardedLayout = rewardedLayout;
        this.rewardTitle = rewardTitle;
        this.dialog = dialog;
        this.rewardCallback = rewardCallback;
    }

    @Override
    public void onClick(View view) {
        View btnPremium = this.premiumButton;
        ProgressBar mProgressBar = this.progressBar;
        MaterialTextView dialogDescriptionText = this.descriptionText;
        String messageText = this.messageText;
        RewardedAdManager manager = this.owner;
        CircularRevealRelativeLayout btnRewardedLayout = this.rewardedLayout;
        MaterialTextView txtRewardTitle = this.rewardTitle;
        Dialog dialog = this.dialog;
        RewardedAdManager.RewardShowCallback rewardShowCallBack = this.rewardCallback;
        btnPremium.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        dialogDescriptionText.setText(messageText);
        dialogDescriptionText.setVisibility(View.VISIBLE);
        // Values run from 100 down to 0 as a countdown. With LinearInterpolator the bar loses 20
        // points per second, so at 2.5 s it reads 50.
        ObjectAnimator anim = ObjectAnimator.ofInt(mProgressBar, "progress", new int[] { 100, 0 });
        anim.setDuration((long)5000);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
        // CountDownTimer.start() returns the timer itself, so the field holds the running
        // instance. The timer also sets the progress on each tick, alongside the animator.
        manager.countDownTimer = (new RewardCountdownTimer(manager, btnRewardedLayout, txtRewardTitle, mProgressBar, dialog, rewardShowCallBack)).start();
    }
}
