/*
 * Runs for a tree list item holder and wires its btExchange button to an ExchangeClickAction that
 * holds this binder and the holder. At click time, that action reads the tree at the holder's
 * layout position from listAdapter. It then launches the exchange through the view model of
 * listPage's activity. The tree is therefore chosen when the button is clicked, not when it is
 * bound.
 */
package d.a.a.p.tree;

import app.component.ViewIds;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.open.pxt.datasource.entity.TreeEntity;

import app.core.adapter.MixedAdapter;
import app.ext.AppExtKt;
import app.history.ui.TreeAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Binds the exchange-button click of a tree list item. */
public final class TreeButtonBinder extends Lambda<Unit> implements Function2<MixedAdapter<TreeEntity>.ItemViewHolder, View, Unit> {
    public final TreeAdapter listAdapter;
    public final TreeButtonHost listPage;

    @Override
    public Unit invoke(MixedAdapter<TreeEntity>.ItemViewHolder itemViewHolder, View it) {
        Intrinsics.checkNotNullParameter(itemViewHolder, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        View itemView = itemViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        MaterialButton materialButton = (MaterialButton) itemView.findViewById(ViewIds.btExchange);
        Intrinsics.checkNotNullExpressionValue(materialButton, "itemView.btExchange");
        // The holder is passed rather than a fixed position, so a reused holder resolves to the
        // item it shows at click time.
        AppExtKt.setOnClick(materialButton, null, new ExchangeClickAction(this, itemViewHolder));
        return Unit.INSTANCE;
    }

    public TreeButtonBinder(TreeAdapter treeAdapter, TreeButtonHost listPage) {
        super(2);
        this.listAdapter = treeAdapter;
        this.listPage = listPage;
    }
}
