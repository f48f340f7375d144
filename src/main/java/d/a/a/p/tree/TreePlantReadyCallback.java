/*
 * Callback through which the generated component receives the tree plant activity.
 */
package d.a.a.p.tree;

import com.open.pxt.page.tree.TreePlantActivity;

public interface TreePlantReadyCallback {
    void onTreePlantReady(TreePlantActivity treePlantActivity);
}
