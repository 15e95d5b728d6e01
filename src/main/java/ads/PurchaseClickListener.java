/*
 * Click handler that leaves the download dialog for the purchase screen: it opens
 * PurchasingActivity from the requesting activity and then dismisses the dialog.
 */
package ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.apps.roblox.shirts.purchasing.PurchasingActivity;

import app.download.dialog.PurchaseRequest;

public final class PurchaseClickListener implements View.OnClickListener {
    public final RewardedAdManager.RewardShowCallback rewardCallback;

    public final Dialog dialog;

    public PurchaseClickListener(RewardedAdManager.RewardShowCallback rewardCallback, Dialog dialog) {
        super();
        this.rewardCallback = rewardCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        RewardedAdManager.RewardShowCallback rewardShowCallBack = this.rewardCallback;
        Dialog dialog = this.dialog;
        // The callback must be a PurchaseRequest, because it supplies the activity to launch from;
        // any other RewardShowCallback makes this cast throw.
        PurchaseRequest request = (PurchaseRequest)rewardShowCallBack;
        Intent intent = new Intent(request.activity, PurchasingActivity.class);
        request.activity.startActivity(intent);
        dialog.dismiss();
    }
}
