/*
 * RecyclerView adapter that shows one diffed item list between fixed header and footer rows. An
 * AsyncListDiffer holds the items; its diff callbacks delegate to swappable comparison functions,
 * and its list updates are shifted by the header count before RecyclerView is notified. Each view
 * type is inflated directly as a layout resource, and binding picks a per-class binder from a map
 * keyed by the item's runtime class. Configuration methods return the adapter for chaining. The
 * bind listener is read only when a holder is built, so it must be set before any views are
 * created.
 */
package app.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class MixedAdapter<T> extends RecyclerView.Adapter {

    /**
     * Binders keyed by the exact runtime class of an item and looked up on every bind, so a
     * subclass needs its own entry.
     */
    public final HashMap<KClass<?>, Function5<MixedAdapter<T>, ItemViewHolder, Integer, T, List<Object>, Unit>> bindingsByClass;
    /**
     * headerCount gives the first item position and headerAndItemCount the first footer position;
     * both recompute from live state on each call.
     */
    public Function0<Integer> headerAndItemCount;
    public Function0<Integer> headerCount;
    /**
     * Header and footer view types in display order; their sizes set how many fixed rows sit
     * before and after the items, and each value is inflated as a layout resource.
     */
    public List<Integer> headerTypes;
    public List<Integer> footerTypes;
    /**
     * Chooses the view type, a layout resource, for an item from its index in the item list; the
     * default returns 0 for every item.
     */
    public Function3<? super MixedAdapter<T>, ? super Integer, ? super T, Integer> viewTypeFunction;
    public Function2<? super ItemViewHolder, ? super View, Unit> viewBindListener;
    public Function2<? super T, ? super T, Boolean> contentsSame;
    public Function2<? super T, ? super T, Boolean> itemsSame;
    public Function2<? super T, ? super T, ? extends Object> payloadProvider;
    public Function3<? super ItemViewHolder, ? super Integer, ? super T, Unit> itemClickListener;
    public AsyncListDiffer<T> differ;
    public DiffUtil.ItemCallback<T> diffCallback;
    public LayoutInflater inflater;

    public MixedAdapter() {
        this.headerTypes = new ArrayList();
        this.footerTypes = new ArrayList();
        this.contentsSame = EqualityComparator.contentsSameDefault;
        this.itemsSame = EqualityComparator.itemsSameDefault;
        this.payloadProvider = NullResultFunction.instance;
        // The callback reads the three function fields at call time, so replacing them later
        // affects the next diff.
        this.diffCallback = new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(T oldItem, T newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return (Boolean) MixedAdapter.this.itemsSame.invoke(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return (Boolean) MixedAdapter.this.contentsSame.invoke(oldItem, newItem);
            }

            @Override
            public Object getChangePayload(T oldItem, T newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return MixedAdapter.this.payloadProvider.invoke(oldItem, newItem);
            }
        };
        // fall back to the shared background pool for diffing
        // Update callbacks shift every list position by the header count before notifying
        // RecyclerView.
        this.differ = new AsyncListDiffer<>(new AdapterUpdateCallback<>(this), new AsyncDifferConfig.Builder<>(this.diffCallback).build());
        this.viewTypeFunction = ZeroResultFunction.instance;
        this.bindingsByClass = new HashMap();
        // Both suppliers read headerTypes and the differ's list on each call, so header or item
        // changes show up without rebuilding them.
        this.headerCount = new OffsetSupplier(0, this);
        this.headerAndItemCount = new OffsetSupplier(1, this);
    }

    /**
     * Returns a copy, so callers can edit it without touching the differ's list; submitting that
     * edited copy later is a new instance and gets a real diff.
     */
    public List<T> getCurrentList() {
        return new ArrayList(this.differ.getCurrentList());
    }

    /**
     * Position is an index into the item list, not an adapter position; callers must subtract the
     * header count first.
     */
    public T getItem(int position) {
        Object element = this.differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(element, "mDiffer.currentList[position]");
        return (T) element;
    }

    public void submitList(List<? extends T> list) {
        // Each call bumps the generation so a slower background diff from an older submit can be
        // recognised as stale.
        // Passing the same list instance again is a no-op, even if its contents were mutated.
        // Null clears everything and reports all old items removed.
        // diff against the old list on the background executor
        // First non-null list is taken as-is and reported as a bulk insert, with no diff.
        this.differ.submitList((List<T>) list);
    }

    /**
     * Example: 1 header, 3 items and 2 footers give 6 rows.
     */
    public int getItemCount() {
        int size = differ.getCurrentList().size();
        int headerSize = headerTypes.size();
        return (size + headerSize) + footerTypes.size();
    }

    /**
     * Rows fall into three bands. With 1 header, 3 items and 2 footers, position 0 returns
     * headerTypes[0]; position 2 is item index 1 and goes through viewTypeFunction; position 4
     * minus headerAndItemCount 4 picks footerTypes[0].
     */
    public int getItemViewType(int position) {
        int itemsEnd;
        int size;
        Object rowType;
        if (position < (Integer) headerCount.invoke()) {
            return ((Number) headerTypes.get(position)).intValue();
        } else if (position < (Integer) headerAndItemCount.invoke()) {
            size = position - ((Number) headerCount.invoke()).intValue();
            rowType = viewTypeFunction.invoke(this, size, getItem(size));
            return ((Number) rowType).intValue();
        } else {
            itemsEnd = ((Number) headerAndItemCount.invoke()).intValue();
            size = footerTypes.get(position - itemsEnd);
            return ((Number) size).intValue();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");

    }

    /**
     * The view type is inflated as a layout resource id, so every value in headerTypes,
     * footerTypes and from viewTypeFunction must name a valid layout. The inflater is created once
     * from the first parent's context and then reused.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        LayoutInflater layoutInflater = inflater;
        Intrinsics.checkNotNull(layoutInflater);
        View inflate = layoutInflater.inflate(viewType, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "mInflater!!.inflate(viewType, parent, false)");
        return new ItemViewHolder(inflate);
    }

    /**
     * Only item rows are bound; header and footer rows get no call here. The binder is found by
     * the item's exact runtime class and receives the adapter, holder, item index, item and
     * payload list; with no binder the row keeps its inflated layout.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        if ((Integer) headerCount.invoke() <= position && (Integer) headerAndItemCount.invoke() > position) {
            int itemIndex = position - ((Number) headerCount.invoke()).intValue();
            Object element = getItem( itemIndex);
            Function5 binding = bindingsByClass.get(Reflection.getOrCreateKotlinClass(element.getClass()));
            if (binding != null) {
                binding.invoke(this, itemViewHolder, itemIndex, element, list);
            }

        }
    }

    /**
     * The new function is used from the next getItemViewType call on.
     */
    public MixedAdapter<T> itemView(Function3<? super MixedAdapter<T>, ? super Integer, ? super T, Integer> viewType) {
        Intrinsics.checkNotNullParameter(viewType, "itemView");
        viewTypeFunction = viewType;
        return this;
    }

    /**
     * Registering the same class again replaces the earlier binder.
     */
    public MixedAdapter<T> binding(KClass<?> klass, Function5<? super MixedAdapter<T>, ? super ItemViewHolder, ? super Integer, ? super T, ? super List<Object>, Unit> bind) {
        Intrinsics.checkNotNullParameter(klass, "clazz");
        Intrinsics.checkNotNullParameter(bind, "binding");
        bindingsByClass.put(klass, (Function5<MixedAdapter<T>, ItemViewHolder, Integer, T, List<Object>, Unit>) bind);
        return this;
    }

    /**
     * Same as itemView.
     */
    public MixedAdapter<T> setItemView(Function3<? super MixedAdapter<T>, ? super Integer, ? super T, Integer> viewType) {
        return itemView(viewType);
    }

    /**
     * Same as binding, so it also replaces any binder already registered for the class.
     */
    public MixedAdapter<T> addItemBinder(KClass<?> klass, Function5<? super MixedAdapter<T>, ? super ItemViewHolder, ? super Integer, ? super T, ? super List<Object>, Unit> bind) {
        return binding(klass, bind);
    }

    /**
     * Same as binding.
     */
    public MixedAdapter<T> setItemBinder(KClass<?> klass, Function5<? super MixedAdapter<T>, ? super ItemViewHolder, ? super Integer, ? super T, ? super List<Object>, Unit> bind) {
        return binding(klass, bind);
    }

    /**
     * Only holders created after this call get the listener, since it runs once in the
     * ItemViewHolder constructor.
     */
    public MixedAdapter<T> setCustomListener(Function2<? super ItemViewHolder, ? super View, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "customListener");
        viewBindListener = listener;
        return this;
    }

    /**
     * The listener receives the holder, the item index with headers already removed, and the item.
     */
    public MixedAdapter<T> setItemClickListener(
            Function3<? super ItemViewHolder, ? super Integer, ? super T, Unit> itemListener
    ) {
        Intrinsics.checkNotNullParameter(itemListener, "itemClick");
        itemClickListener = itemListener;
        return this;
    }

    /**
     * Translates differ positions into adapter positions by adding the header count. Example: with
     * 2 headers, an insert of 3 items at list index 0 becomes notifyItemRangeInserted(2, 3).
     */
    public final class AdapterUpdateCallback<T> implements ListUpdateCallback {
        public final MixedAdapter<T> adapter;

        public AdapterUpdateCallback(MixedAdapter<T> mAdapter) {
            this.adapter = mAdapter;
        }

        // items removed
        @Override
        public void onRemoved(int position, int count) {
            MixedAdapter mixedAdapter = adapter;
            mixedAdapter.notifyItemRangeRemoved(mixedAdapter.headerTypes.size() + position, count);
        }

        // item moved
        @Override
        public void onMoved(int fromPosition, int toPosition) {
            MixedAdapter mixedAdapter = adapter;
            mixedAdapter.notifyItemMoved(mixedAdapter.headerTypes.size() + fromPosition, adapter.headerTypes.size() + toPosition);
        }

        // items inserted
        @Override
        public void onInserted(int position, int count) {
            MixedAdapter mixedAdapter = adapter;
            mixedAdapter.notifyItemRangeInserted(mixedAdapter.headerTypes.size() + position, count);
        }

        // items changed
        @Override
        public void onChanged(int position, int count, Object payload) {
            MixedAdapter mixedAdapter = adapter;
            mixedAdapter.notifyItemRangeChanged(mixedAdapter.headerTypes.size() + position, count, payload);
        }

    }

    /**
     * Click listeners are attached once per holder and look up the item only at click time, so
     * they stay correct as the holder is rebound to other rows.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Header and footer rows fall outside 0 to item count minus 1 and are ignored.
                    // Example: with 2 headers, layout position 1 gives -1, and layout position 5
                    // gives item index 3, which is valid only if at least 4 items exist.
                    if (ItemViewHolder.this.getItemPosition() >= 0 && ItemViewHolder.this.getItemPosition() < getCurrentList().size()) {
                        ItemViewHolder holder = ItemViewHolder.this;
                        Function3 clickListener = holder.getAdapter().itemClickListener;
                        if (clickListener != null) {
                            clickListener.invoke(holder, holder.getItemPosition(), holder.getAdapter().getItem(ItemViewHolder.this.getItemPosition()));
                        }
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {
                    if (ItemViewHolder.this.getItemPosition() >= 0 && ItemViewHolder.this.getItemPosition() < getCurrentList().size()) {
                        Objects.requireNonNull(MixedAdapter.this);
                    }
                    return false;
                }
            });
            // Called once per holder with its root view, so one-time view setup such as child
            // listeners belongs here rather than in a binder.
            Function2 bindListener = MixedAdapter.this.viewBindListener;
            if (bindListener != null) {
                bindListener.invoke(this, itemView);
            }
        }

        /**
         * Layout position minus header count: negative for header rows, and at least the item
         * count for footer rows.
         */
        public final int getItemPosition() {
            return getLayoutPosition() - (Integer) MixedAdapter.this.headerCount.invoke();
        }

        final MixedAdapter getAdapter() {
            return MixedAdapter.this;
        }
    }


}
