/*
 * Picks the row layout for friend items by returning the invite-user layout id whatever the
 * position or entity, so all rows of FriendAdapter share one layout.
 */
package app.history.ui;

import com.open.pxt.R;
import com.open.pxt.datasource.entity.FriendEntity;

import app.core.adapter.MixedAdapter;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FriendLayoutFn extends Lambda<Integer> implements Function3<MixedAdapter<FriendEntity>, Integer, FriendEntity, Integer> {
    public static final FriendLayoutFn INSTANCE = new FriendLayoutFn();

    public FriendLayoutFn() {
        super(3);
    }

    @Override
    public final Integer invoke(MixedAdapter<FriendEntity> $receiver, Integer itemPosition, FriendEntity friendEntity) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The entity is only null-checked and never read, so a null item throws here before any
        // layout id is returned.
        Intrinsics.checkParameterIsNotNull(friendEntity, "<anonymous parameter 1>");
        return R.layout.item_invite_user;
    }
}
