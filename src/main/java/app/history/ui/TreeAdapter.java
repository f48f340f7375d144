/*
 * Sets up a mixed-type list adapter to show tree entities. The constructor registers a layout
 * function that gives every row the item_tree layout, and a binder registered for TreeEntity that
 * fills the row's image, name and gold cost. Both functions are stateless singletons, so every
 * adapter instance shares them.
 */
package app.history.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.open.pxt.R;
import com.open.pxt.datasource.entity.TreeEntity;

import java.util.List;

import app.core.adapter.MixedAdapter;
import app.ext.AppExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Tree list: image, name and the gold a tree costs; the page binds each row's exchange button
 * through setCustomListener.
 */
public final class TreeAdapter extends MixedAdapter<TreeEntity> {

    /**
     * A Kotlin function of three arguments. It ignores position and data, so every row uses the
     * same layout.
     */
    static final class TreeLayoutFn extends Lambda<Integer> implements Function3<MixedAdapter<TreeEntity>, Integer, TreeEntity, Integer> {
        static final TreeLayoutFn INSTANCE = new TreeLayoutFn();

        TreeLayoutFn() {
            // The arity passed to Lambda matches the three parameters of Function3.
            super(3);
        }

        @Override
        public Integer invoke(MixedAdapter<TreeEntity> adapter, Integer position, TreeEntity data) {
            return R.layout.item_tree;
        }
    }

    /**
     * Binds one row. Payloads are ignored, so a partial update still rebinds all three views.
     */
    static final class TreeBinder extends Lambda<Unit> implements Function5<MixedAdapter<TreeEntity>, MixedAdapter<TreeEntity>.ItemViewHolder, Integer, TreeEntity, List<Object>, Unit> {
        static final TreeBinder INSTANCE = new TreeBinder();

        TreeBinder() {
            super(5);
        }

        @Override
        public Unit invoke(MixedAdapter<TreeEntity> adapter, MixedAdapter<TreeEntity>.ItemViewHolder holder, Integer position, TreeEntity data, List<Object> payloads) {
            // Views are looked up by id on each bind. The image URL goes to Glide through
            // loadImage with no placeholder or error image. A needGold of 30 shows as the text
            // 30金币.
            AppExtKt.loadImage((ImageView) holder.itemView.findViewById(R.id.ivImage), data.getImageUrl());
            ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(data.getImageName());
            ((TextView) holder.itemView.findViewById(R.id.tvCoin)).setText(data.getNeedGold() + "金币");
            // The Kotlin function type returns Unit, so this Java body returns its singleton.
            return Unit.INSTANCE;
        }
    }

    public TreeAdapter() {
        itemView(TreeLayoutFn.INSTANCE);
        // getOrCreateKotlinClass turns the Java class into the KClass that the Kotlin binding
        // method takes.
        binding(Reflection.getOrCreateKotlinClass(TreeEntity.class), TreeBinder.INSTANCE);
    }
}
