/*
 * A zero-argument Kotlin function bound to a HomeFragment. When invoked, it navigates from that
 * fragment to the route "/app/login" through AppExtKt.navigate and returns Unit.
 */
package app.page.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ext.AppExtKt;
import com.open.pxt.page.main.HomeFragment;

public final class LoginRouteAction extends Lambda<Unit> implements Function0<Unit> {
    public final HomeFragment owner;

    public LoginRouteAction(HomeFragment homeOwner) {
        super(0);
        this.owner = homeOwner;
    }

    @Override
    public Unit invoke() {
        AppExtKt.navigate(this.owner, "/app/login");
        return Unit.INSTANCE;
    }
}
