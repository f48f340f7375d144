package app.splash;

import com.open.pxt.page.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultHandler extends Lambda implements Function1<Boolean, Unit> {
    public final PermissionHolder owner;

    @Override
    public Unit invoke(Boolean obj) {
        boolean booleanValue = obj.booleanValue();
        // The permission result is saved first; then true closes the activity and false builds the
        // page.
        this.owner.activity.showPolicyPref.setValue(this.owner.activity, SplashActivity.PROPERTY_DELEGATES[0], booleanValue);
        if (!booleanValue) {
            this.owner.activity.initPage(null);
        } else {
            this.owner.activity.finish();
        }
        return Unit.INSTANCE;
    }

    public PermissionResultHandler(PermissionHolder permissionHolder) {
        super(1);
        this.owner = permissionHolder;
    }
}
