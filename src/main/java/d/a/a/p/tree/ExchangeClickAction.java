package d.a.a.p.tree;

import com.open.pxt.datasource.entity.TreeEntity;
import com.open.pxt.vm.TreeVm;

import app.core.adapter.MixedAdapter;
import app.lifecycle.state.ResultLiveData;
import app.viewmodel.ViewModelLauncherKt;
import app.vm.coroutines.TreeExchangeCall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Exchange-button click action of a tree list item. */
public final class ExchangeClickAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Holder whose current position picks the clicked tree.
     */
    public final MixedAdapter.ItemViewHolder holder;
    public final TreeButtonBinder outer;

    @Override
    public Unit invoke() {
        // The item is looked up at click time by layout position, so it reflects the list as it
        // stands then, not when the view was bound.
        final TreeEntity treeEntity = (TreeEntity) this.outer.listAdapter.getItem(this.holder.getLayoutPosition());
        final TreeVm vm = (TreeVm) this.outer.listPage.activity.getViewModel();
        int id = treeEntity.getId();
        // The exchange result is reported through the view model's exchange state; the tree id
        // selects which tree is exchanged.
        ViewModelLauncherKt.launch(vm, vm.getExchangeState(), new TreeExchangeCall(vm, id), null, null);
        return Unit.INSTANCE;
    }

    public ExchangeClickAction(TreeButtonBinder outer, MixedAdapter.ItemViewHolder holder) {
        super(0);
        this.outer = outer;
        this.holder = holder;
    }
}
