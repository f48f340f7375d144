/*
 * Counts down the verify-code button: each tick sets its text to the remaining seconds, and on
 * finish the button is enabled again and shows the get-code text. This timer never disables the
 * button itself.
 */
package app.page.user;

import android.os.CountDownTimer;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;
import com.open.pxt.R;
import app.component.ViewIds;
import com.open.pxt.base.page.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class VerifyCodeCountDownTimer extends CountDownTimer {
    public final BaseActivity owner;

    public VerifyCodeCountDownTimer(BaseActivity bindPhoneOwner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = bindPhoneOwner;
    }

    @Override
    public void onFinish() {
        // Enabling the button and restoring its label both act on the same cached button view.
        Button button = (MaterialButton) this.owner.findCachedView(ViewIds.btVerifyCode);
        Intrinsics.checkNotNullExpressionValue(button, "btVerifyCode");
        button.setEnabled(true);
        Button labelButton = (MaterialButton) this.owner.findCachedView(ViewIds.btVerifyCode);
        Intrinsics.checkNotNullExpressionValue(labelButton, "btVerifyCode");
        labelButton.setText(this.owner.getString(R.string.get_phone_code_text));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Button button = (MaterialButton) this.owner.findCachedView(ViewIds.btVerifyCode);
        Intrinsics.checkNotNullExpressionValue(button, "btVerifyCode");
        StringBuilder sb = new StringBuilder();
        // Remaining milliseconds shown as seconds
        sb.append(MathKt.roundToInt(((double) millisUntilFinished) * 1.0d / 1000));
        sb.append("s");
        button.setText(sb.toString());
    }
}
