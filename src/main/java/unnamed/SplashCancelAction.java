/*
 * Splash-screen actions on the activity of a SplashClickBinder. Variant 0 opens the main screen,
 * and variant 1 cancels the activity's countdown timer if there is one.
 */
package unnamed;

import android.os.CountDownTimer;

import com.open.pxt.page.SplashActivity;

import app.splash.SplashClickBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashCancelAction extends Lambda<Unit> implements Function0<Unit> {
    // selects which of the merged lambda bodies invoke() runs
    public final int variant;
    public final Object target;

    public SplashCancelAction(int selector, Object owner) {
        super(0);
        this.variant = selector;
        this.target = owner;
    }

    @Override
    public final Unit invoke() {
        Unit result;
        int selector = this.variant;
        // This branch calls only openMain() and does not touch countDownTimer itself.
        if (selector == 0) {
            ((SplashClickBinder) this.target).activity.openMain();
            result = Unit.INSTANCE;
        } else if (selector != 1) {
            // Any selector other than 0 or 1 throws a NullPointerException.
            throw null;
        } else {
            CountDownTimer countDownTimer = ((SplashClickBinder) this.target).activity.countDownTimer;
            // A null timer makes this branch do nothing.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            result = Unit.INSTANCE;
        }
        return result;
    }
}
