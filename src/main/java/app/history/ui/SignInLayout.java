/*
 * Layout chooser for the sign-in adapter that returns the sign-in cell layout for every position
 * and entity.
 */
package app.history.ui;

import com.open.pxt.R;
import com.open.pxt.datasource.entity.SignInEntity;

import app.core.adapter.MixedAdapter;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignInLayout extends Lambda<Integer> implements Function3<MixedAdapter<SignInEntity>, Integer, SignInEntity, Integer> {
    public static final SignInLayout INSTANCE = new SignInLayout();

    public SignInLayout() {
        super(3);
    }

    @Override
    public Integer invoke(MixedAdapter<SignInEntity> adapter, Integer position, SignInEntity entity) {
        Intrinsics.checkNotNullParameter(adapter, "$receiver");
        // Throws when the entity is null; otherwise the result is the same constant on each call.
        Intrinsics.checkNotNullParameter(entity, "<anonymous parameter 1>");
        return R.layout.item_signin;
    }
}
