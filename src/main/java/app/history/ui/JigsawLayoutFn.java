/*
 * Returns the jigsaw item layout id for every row of JigsawAdapter and ignores the position. The
 * entity is null-checked but not otherwise used.
 */
package app.history.ui;

import com.open.pxt.R;
import com.open.pxt.datasource.entity.JigsawEntity;

import app.core.adapter.MixedAdapter;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JigsawLayoutFn extends Lambda<Integer> implements Function3<MixedAdapter<JigsawEntity>, Integer, JigsawEntity, Integer> {
    public static final JigsawLayoutFn INSTANCE = new JigsawLayoutFn();

    public JigsawLayoutFn() {
        super(3);
    }

    @Override
    public final Integer invoke(MixedAdapter<JigsawEntity> $receiver, Integer itemPosition, JigsawEntity jigsawEntity) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // A null entity throws here instead of yielding a layout id.
        Intrinsics.checkParameterIsNotNull(jigsawEntity, "<anonymous parameter 1>");
        return R.layout.item_jigsaw;
    }
}
