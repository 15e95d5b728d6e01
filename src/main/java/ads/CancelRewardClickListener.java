/*
 * Cancel handler for the reward countdown dialog: stops the countdown timer if one is running,
 * closes the dialog and restores the manager's counters so a later countdown starts again from
 * five seconds and full progress.
 */
package ads;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import java.util.Objects;

public final class CancelRewardClickListener implements View.OnClickListener {

    public final RewardedAdManager owner;

    public final Dialog dialog;

    public CancelRewardClickListener(RewardedAdManager owner, Dialog dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        RewardedAdManager manager = this.owner;
        Dialog dialog = this.dialog;
        if (manager.isCountingDown) {
            CountDownTimer countDownTimer = manager.countDownTimer;
            // Throws if isCountingDown is set while no timer has been stored on the manager.
            Objects.requireNonNull(countDownTimer);
            countDownTimer.cancel();
        }
        dialog.dismiss();
        manager.secondsLeft = 5;
        manager.progressPercent = 100;
    }
}
