/*
 * Shows friends as rows of the invite-user layout, each filled by FriendBinder from a
 * FriendEntity.
 */
package app.history.ui;

import com.open.pxt.datasource.entity.FriendEntity;

import app.core.adapter.MixedAdapter;
import kotlin.jvm.internal.Reflection;

public final class FriendAdapter extends MixedAdapter<FriendEntity> {
    public FriendAdapter() {
        setItemView(FriendLayoutFn.INSTANCE);
        setItemBinder(Reflection.getOrCreateKotlinClass(FriendEntity.class), FriendBinder.INSTANCE);
    }
}
