/*
 * Counts down on the tree plant page's coin button, showing the remaining time as the button text
 * on each tick. When the countdown ends, it cancels the timer the activity stores. The coin text
 * is shown and the button enabled only when the show-gold LiveData holds TRUE. The button's colour
 * and default text are then restored. All views are looked up through the activity's cached-view
 * lookup.
 */
package d.a.a.p.tree;

import app.component.ViewIds;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.open.pxt.R;
import com.open.pxt.page.tree.TreePlantActivity;

import app.core.base.util.DateUtils;
import app.ext.AppExtKt;
import app.state.AppState;

import kotlin.jvm.internal.Intrinsics;

/** Countdown of the coin button on the tree plant page. */
public final class CoinCountDownTimer extends CountDownTimer {
    public final TreePlantActivity activity;

    @Override
    public void onFinish() {
        // The activity's stored timer is cancelled first; a null field means there is nothing to
        // cancel.
        CountDownTimer countDownTimer = this.activity.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        TextView tvCoin1 = (TextView) this.activity.findCachedView(ViewIds.tvCoin1);
        Intrinsics.checkNotNullExpressionValue(tvCoin1, "tvCoin1");
        AppState appState = AppState.INSTANCE;
        LiveData<Boolean> booleanLiveData = AppState.getShowGoldLiveData();
        // A missing LiveData or a null value is not TRUE, so tvCoin1 becomes GONE and btCoin is
        // disabled.
        Boolean value = booleanLiveData != null ? (Boolean) booleanLiveData.getValue() : null;
        Boolean bool = Boolean.TRUE;
        tvCoin1.setVisibility(Intrinsics.areEqual(value, bool) ? View.VISIBLE : View.GONE);
        MaterialButton btCoin = (MaterialButton) this.activity.findCachedView(ViewIds.btCoin);
        Intrinsics.checkNotNullExpressionValue(btCoin, "btCoin");
        LiveData<Boolean> enabledLiveData = AppState.getShowGoldLiveData();
        Boolean enabledValue = enabledLiveData != null ? (Boolean) enabledLiveData.getValue() : null;
        btCoin.setEnabled(Intrinsics.areEqual(enabledValue, bool));
        ((MaterialButton) this.activity.findCachedView(ViewIds.btCoin)).setBackgroundColor(AppExtKt.getColorCompat(this.activity, R.color.btn_tree_plant));
        MaterialButton coinButton = (MaterialButton) this.activity.findCachedView(ViewIds.btCoin);
        Intrinsics.checkNotNullExpressionValue(coinButton, "btCoin");
        coinButton.setText(this.activity.getResources().getString(R.string.tree_plant_btn_text));
    }

    public CoinCountDownTimer(TreePlantActivity activity, long startMillis, long endMillis, long remainingMillis, long millisInFuture, long countDownInterval) {
        // millisInFuture sets the total length and countDownInterval the spacing of ticks. For
        // example, 60000 and 1000 tick about once a second for a minute.
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        MaterialButton btCoin = (MaterialButton) this.activity.findCachedView(ViewIds.btCoin);
        Intrinsics.checkNotNullExpressionValue(btCoin, "btCoin");
        // formatDuration turns the remaining milliseconds into the button's text on every tick.
        btCoin.setText(DateUtils.formatDuration(millisUntilFinished));
    }
}
