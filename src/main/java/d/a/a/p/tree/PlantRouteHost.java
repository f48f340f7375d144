package d.a.a.p.tree;

import com.open.pxt.page.tree.TreeListActivity;

/** The tree list page, as the action that opens the plant page holds it. */
public final class PlantRouteHost {
    public final TreeListActivity activity;

    public PlantRouteHost(TreeListActivity activity) {
        this.activity = activity;
    }
}
