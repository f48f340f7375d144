/*
 * Counts down the wait before a phone verification code can be requested again, writing the
 * remaining time onto the owner activity's btVerifyCode button. Each tick replaces the button
 * text. When the countdown ends, the button is enabled and its text is set to the
 * get_phone_code_text string.
 */
package app.ui.login;

import android.os.CountDownTimer;

import com.google.android.material.button.MaterialButton;
import com.open.pxt.R;

import app.component.ViewIds;
import com.open.pxt.base.page.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import app.runtime.android.util.CoroutineUtils;

public final class VerifyCodeTimer extends CountDownTimer {
    public final BaseActivity owner;

    /**
     * Both times are in milliseconds, as CountDownTimer takes them. For example, 60000 and 1000
     * give about one tick per second, and the countdown starts only when start is called.
     */
    public VerifyCodeTimer(BaseActivity verifyCodeOwner, long totalMillis, long intervalMillis) {
        super(totalMillis, intervalMillis);
        this.owner = verifyCodeOwner;
    }

    @Override
    public void onFinish() {
        // The button is looked up afresh for each change. If the owner has no btVerifyCode view,
        // Kotlin's null check throws.
        MaterialButton materialButton = (MaterialButton) this.owner.findCachedView(ViewIds.btVerifyCode);
        Intrinsics.checkNotNullExpressionValue(materialButton, "btVerifyCode");
        materialButton.setEnabled(true);
        MaterialButton materialButton2 = (MaterialButton) this.owner.findCachedView(ViewIds.btVerifyCode);
        Intrinsics.checkNotNullExpressionValue(materialButton2, "btVerifyCode");
        materialButton2.setText(this.owner.getString(R.string.get_phone_code_text));
    }

    @Override
    public void onTick(long remainingMillis) {
        MaterialButton materialButton = (MaterialButton) this.owner.findCachedView(ViewIds.btVerifyCode);
        Intrinsics.checkNotNullExpressionValue(materialButton, "btVerifyCode");
        // Ticks arrive in milliseconds and are shown as seconds with an "s" suffix, so 59000 ms
        // shows as the rounded 59 plus "s".
        materialButton.setText(CoroutineUtils.roundToInt(remainingMillis * 1.0 / 1000) + "s");
    }
}
