package d.a.a.p.tree;

import com.open.pxt.page.tree.TreeListActivity;

/** The tree list page, as its exchange buttons hold it. */
public final class TreeButtonHost {
    public final TreeListActivity activity;

    public TreeButtonHost(TreeListActivity activity) {
        this.activity = activity;
    }
}
