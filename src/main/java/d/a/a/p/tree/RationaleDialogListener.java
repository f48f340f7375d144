package d.a.a.p.tree;

import com.open.pxt.page.tree.TreeListActivity;

/** The tree list page, as the action that opens the plant page holds it. */
public final class RationaleDialogListener {
    public final TreeListActivity this$0;

    public RationaleDialogListener(TreeListActivity this$0) {
        this.this$0 = this$0;
    }
}
