/*
 * Fills one friend row with the avatar, a 1-based rank number, the user name and the formatted
 * invite time. It keeps no state, and FriendAdapter registers its single instance for every row.
 */
package app.history.ui;

import app.component.ViewIds;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.FriendEntity;

import java.util.List;

import app.core.adapter.MixedAdapter;
import app.core.base.util.DateUtils;
import app.ext.AppExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FriendBinder extends Lambda<Unit> implements Function5<MixedAdapter<FriendEntity>, MixedAdapter<FriendEntity>.ItemViewHolder, Integer, FriendEntity, List<Object>, Unit> {
    public static final FriendBinder INSTANCE = new FriendBinder();

    public FriendBinder() {
        super(5);
    }

    @Override
    public final Unit invoke(MixedAdapter<FriendEntity> $receiver, MixedAdapter<FriendEntity>.ItemViewHolder holder, Integer itemPosition, FriendEntity data, List<Object> payLoads) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Every view is written on each bind, so nothing from a row's earlier item stays behind
        // when the adapter binds the view again.
        View itemView = holder.itemView;
        RoundedImageView avatarView = (RoundedImageView) itemView.findViewById(ViewIds.ivAvatar);
        Intrinsics.checkExpressionValueIsNotNull(avatarView, "ivAvatar");
        String avatar = data.getAvatar();
        // A null avatar becomes an empty string before loading, and the launcher icon is passed
        // for both drawable arguments of loadImage.
        if (avatar == null) {
            avatar = "";
        }
        AppExtKt.loadImage(avatarView, avatar, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        TextView noView = (TextView) itemView.findViewById(ViewIds.tvNo);
        Intrinsics.checkExpressionValueIsNotNull(noView, "tvNo");
        // Positions count from zero, so position 0 shows "1" and position 9 shows "10".
        noView.setText(String.valueOf(itemPosition + 1));
        TextView nameView = (TextView) itemView.findViewById(ViewIds.tvName);
        Intrinsics.checkExpressionValueIsNotNull(nameView, "tvName");
        String userName = data.getUserName();
        if (userName == null) {
            userName = "";
        }
        nameView.setText(userName);
        TextView timeView = (TextView) itemView.findViewById(ViewIds.tvTime);
        Intrinsics.checkExpressionValueIsNotNull(timeView, "tvTime");
        Long inviteDate = data.getInviteDate();
        String timeText = "";
        // With no invite date the time view is cleared; otherwise the timestamp is formatted with
        // a year-month-day hour:minute pattern.
        if (inviteDate != null) {
            timeText = DateUtils.formatTimestamp(inviteDate.longValue(), "yyyy-MM-dd HH:mm", null, 2);
        }
        timeView.setText(timeText);
        return Unit.INSTANCE;
    }
}
