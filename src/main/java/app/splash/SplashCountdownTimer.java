package app.splash;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.open.pxt.R;

import com.open.pxt.page.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashCountdownTimer extends CountDownTimer {
    public final SplashActivity activity;

    /**
     * The first argument is ignored; the second is the total time and the third is the tick
     * interval, both in milliseconds.
     */
    public SplashCountdownTimer(SplashActivity splashActivity, long j, long j2, long j3) {
        super(j2, j3);
        this.activity = splashActivity;
    }

    @Override
    public void onFinish() {
        SplashActivity.openMain(this.activity);
    }

    @Override
    public void onTick(long j) {
        TextView textView = (TextView) this.activity.findViewCached(R.id.tvCounter);
        // Converts the remaining milliseconds to seconds, so 2500 shows as 2.5 before the seconds
        // unit.
        double millis = (double) j;
        double divisor = 1000;
        double seconds = (millis * 1.0d) / divisor;
        Intrinsics.checkNotNullExpressionValue(textView, "tvCounter");
        StringBuilder text = new StringBuilder();
        text.append(d.r.a.v.a.n0(seconds));
        text.append('秒');
        textView.setText(text.toString());
    }
}
