package ads;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import com.bumptech.glide.manager.h_2;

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
        h_2.g(manager, "this$0");
        h_2.g(dialog, "$dialog");
        if (manager.isCountingDown) {
            CountDownTimer countDownTimer = manager.countDownTimer;
            h_2.d(countDownTimer);
            countDownTimer.cancel();
        }
        dialog.dismiss();
        manager.secondsLeft = 5;
        manager.progressPercent = 100;
    }
}
