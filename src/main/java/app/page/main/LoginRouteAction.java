package app.page.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.common.ext.kit.AppExtKt;

/**
 * Opens the login route from the home screen when invoked.
 */
public final class LoginRouteAction extends Lambda implements Function0<Unit> {
    public final HomeOwner owner;

    public LoginRouteAction(HomeOwner homeOwner) {
        super(0);
        this.owner = homeOwner;
    }

    @Override
    public Object invoke() {
        AppExtKt.navigate$default(this.owner.host, "/app/login", null, null, null, 14);
        return Unit.INSTANCE;
    }
}
