/*
 * Navigates from the host's activity to the plant route and then finishes that activity, so the
 * current page closes once the plant page has been requested.
 */
package d.a.a.p.tree;

import app.ext.AppExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Opens the plant page and closes the current page. */
public final class PlantRouteAction extends Lambda<Unit> implements Function0<Unit> {
    public final PlantRouteHost host;

    @Override
    public Unit invoke() {
        AppExtKt.navigate(this.host.activity, "/app/tree/plant");
        this.host.activity.finish();
        return Unit.INSTANCE;
    }

    public PlantRouteAction(PlantRouteHost host) {
        super(0);
        this.host = host;
    }
}
