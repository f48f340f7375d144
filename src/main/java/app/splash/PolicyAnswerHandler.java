package app.splash;

import com.open.pxt.page.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * SplashActivity's callback for the privacy policy answer. A Boolean comes in and Unit goes out.
 */
public final class PolicyAnswerHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SplashActivity owner;

    @Override
    public Unit invoke(Boolean refused) {
        // Unboxing throws NullPointerException if a null answer arrives.
        boolean booleanValue = refused.booleanValue();
        // The policy answer is saved first; then true closes the activity and false builds the
        // page.
        this.owner.setShowPolicy(booleanValue);
        if (!booleanValue) {
            this.owner.initPage(null);
        } else {
            this.owner.finish();
        }
        return Unit.INSTANCE;
    }

    public PolicyAnswerHandler(SplashActivity splashActivity) {
        super(1);
        this.owner = splashActivity;
    }
}
