package app.splash.ad;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdResultCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final AdHolder owner;

    public AdResultCallback(AdHolder owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        // The result is set to RESULT_OK only when false is reported; the activity
        // finishes in both cases.
        if (!bool.booleanValue()) {
            this.owner.activity.setResult(Activity.RESULT_OK);
        }
        this.owner.activity.finish();
        return Unit.INSTANCE;
    }
}
