package d.a.a.p.tree;

import com.open.pxt.page.tree.TreePlantActivity;

/** The tree plant page, as the action that opens the tree list holds it. */
public final class TreeListHost {
    public final TreePlantActivity activity;

    public TreeListHost(TreePlantActivity activity) {
        this.activity = activity;
    }
}
