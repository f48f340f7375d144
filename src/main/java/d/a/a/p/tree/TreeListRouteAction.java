/*
 * Opens the tree list route from the host's activity; unlike the plant route action, it leaves the
 * current page open.
 */
package d.a.a.p.tree;

import app.ext.AppExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Opens the tree list page. */
public final class TreeListRouteAction extends Lambda<Unit> implements Function0<Unit> {
    public final TreeListHost host;

    @Override
    public Unit invoke() {
        AppExtKt.navigate(this.host.activity, "/app/tree/list");
        return Unit.INSTANCE;
    }

    public TreeListRouteAction(TreeListHost host) {
        super(0);
        this.host = host;
    }
}
