package app.splash;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.component.ViewIds;

import com.open.pxt.page.SplashActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class SplashCountdownTimer extends CountDownTimer {
    public final SplashActivity activity;

    /**
     * The first argument is the total time and the second is the tick
     * interval, both in milliseconds.
     */
    public SplashCountdownTimer(SplashActivity splashActivity, long totalMillis, long intervalMillis) {
        super(totalMillis, intervalMillis);
        this.activity = splashActivity;
    }

    @Override
    public void onFinish() {
        this.activity.openMain();
    }

    @Override
    public void onTick(long remainingMillis) {
        TextView textView = (TextView) this.activity.findViewCached(ViewIds.tvCounter);
        // Converts the remaining milliseconds to whole seconds, so 2500 shows as 3 before the seconds
        // unit.
        double millis = (double) remainingMillis;
        double divisor = 1000;
        double seconds = (millis * 1.0d) / divisor;
        Intrinsics.checkNotNullExpressionValue(textView, "tvCounter");
        StringBuilder text = new StringBuilder();
        text.append(MathKt.roundToInt(seconds));
        text.append('秒');
        textView.setText(text.toString());
    }
}
