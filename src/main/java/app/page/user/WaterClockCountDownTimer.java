/*
 * Runs the water-clock page's wait until the next check-in. Each tick writes the remaining time,
 * formatted by DateUtils, on the clock button. On finish, the activity's stored timer is cancelled
 * and the button is enabled and turned white. If tips with a current drink site exist, the button
 * is also labelled with that site's cup number.
 */
package app.page.user;

import app.component.ViewIds;
import android.os.CountDownTimer;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import app.core.base.util.DateUtils;
import com.google.android.material.button.MaterialButton;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.DrinkWaterSite;
import com.open.pxt.datasource.entity.DrinkWaterTipsEntity;
import com.open.pxt.page.user.WaterClockActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WaterClockCountDownTimer extends CountDownTimer {
    public final WaterClockActivity activity;

    /**
     * The tips entity argument is not stored, and onFinish reads the activity's tipsEntity
     * instead.
     */
    public WaterClockCountDownTimer(DrinkWaterTipsEntity drinkWaterTipsEntity, long millisInFuture, long countDownInterval, WaterClockActivity waterClockActivity) {
        super(millisInFuture, countDownInterval);
        this.activity = waterClockActivity;
    }

    @Override
    public void onFinish() {
        // The activity's countDownTimer field is cancelled when set, whichever timer it holds at
        // that moment.
        CountDownTimer countDownTimer = this.activity.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Button button = (MaterialButton) this.activity.findCachedView(ViewIds.btClock);
        Intrinsics.checkNotNullExpressionValue(button, "btClock");
        button.setEnabled(true);
        ((MaterialButton) this.activity.findCachedView(ViewIds.btClock)).setBackgroundColor(ContextCompat.getColor(this.activity, R.color.white));
        DrinkWaterTipsEntity drinkWaterTipsEntity = this.activity.tipsEntity;
        // Without tips or a current site, the button keeps the text from the last tick.
        if (drinkWaterTipsEntity != null) {
            DrinkWaterSite curDrinkWaterSite = drinkWaterTipsEntity.getCurDrinkWaterSite();
            if (curDrinkWaterSite != null) {
                Button labelButton = (MaterialButton) this.activity.findCachedView(ViewIds.btClock);
                Intrinsics.checkNotNullExpressionValue(labelButton, "btClock");
                // For cup number 3 the label reads "第3杯水打卡".
                labelButton.setText("第" + curDrinkWaterSite.getDrinkCupNumber() + "杯水打卡");
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Button button = (MaterialButton) this.activity.findCachedView(ViewIds.btClock);
        Intrinsics.checkNotNullExpressionValue(button, "btClock");
        button.setText(DateUtils.formatDuration(millisUntilFinished));
    }
}
