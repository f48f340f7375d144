/*
 * Callback through which the generated component receives the tree list activity.
 */
package d.a.a.p.tree;

import com.open.pxt.page.tree.TreeListActivity;

public interface TreeListReadyCallback {
    void onTreeListReady(TreeListActivity treeListActivity);
}
