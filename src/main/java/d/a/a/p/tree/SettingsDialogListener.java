package d.a.a.p.tree;

import com.open.pxt.page.tree.TreeListActivity;

/** The tree list page, as its exchange buttons hold it. */
public final class SettingsDialogListener {
    public final TreeListActivity this$0;

    public SettingsDialogListener(TreeListActivity this$0) {
        this.this$0 = this$0;
    }
}
