/*
 * Fills one message row with a title, HTML-rendered details, a formatted time and an unread
 * marker, reading all of them from the MessageEntity. It keeps no state, and MessageAdapter
 * registers its single instance for every row.
 */
package app.history.ui;

import app.component.ViewIds;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.open.pxt.datasource.entity.MessageEntity;

import java.util.List;

import app.core.adapter.MixedAdapter;
import app.core.base.util.DateUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageBinder extends Lambda<Unit> implements Function5<MixedAdapter<MessageEntity>, MixedAdapter<MessageEntity>.ItemViewHolder, Integer, MessageEntity, List<Object>, Unit> {
    public static final MessageBinder INSTANCE = new MessageBinder();

    public MessageBinder() {
        super(5);
    }

    @Override
    public final Unit invoke(MixedAdapter<MessageEntity> $receiver, MixedAdapter<MessageEntity>.ItemViewHolder holder, Integer itemPosition, MessageEntity data, List<Object> payLoads) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(data, "data");
        View itemView = holder.itemView;
        TextView titleView = (TextView) itemView.findViewById(ViewIds.tvNoticeTitle);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "tvNoticeTitle");
        String noticeTitle = data.getNoticeTitle();
        // A null title falls back to an empty string before setText.
        if (noticeTitle == null) {
            noticeTitle = "";
        }
        titleView.setText(noticeTitle);
        Spanned noticeDetails;
        // Android N (API 24) added the overload of Html.fromHtml that takes flags, while older
        // versions only have the one-argument form. The legacy mode keeps newer devices rendering
        // the way the old call does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            noticeDetails = Html.fromHtml(data.getNoticeDetails(), Html.FROM_HTML_MODE_LEGACY);
        } else {
            noticeDetails = Html.fromHtml(data.getNoticeDetails());
        }
        TextView detailsView = (TextView) itemView.findViewById(ViewIds.tvNoticeDetails);
        Intrinsics.checkExpressionValueIsNotNull(detailsView, "tvNoticeDetails");
        // Details are set as a Spanned, so markup such as bold or italics appears styled rather
        // than as raw tags.
        detailsView.setText(noticeDetails);
        TextView timeView = (TextView) itemView.findViewById(ViewIds.tvTime);
        Intrinsics.checkExpressionValueIsNotNull(timeView, "tvTime");
        Long noticeTime = data.getNoticeTime();
        String timeText = "";
        // A null notice time clears the time view; otherwise the timestamp is formatted as
        // year-month-day hour:minute.
        if (noticeTime != null) {
            timeText = DateUtils.formatTimestamp(noticeTime.longValue(), "yyyy-MM-dd HH:mm", null, 2);
        }
        timeView.setText(timeText);
        // MessageAdapter's click handler sets the read flag and notifies this row, so this
        // visibility is worked out again right after a tap.
        View view = itemView.findViewById(ViewIds.vUnReadTip);
        Intrinsics.checkExpressionValueIsNotNull(view, "vUnReadTip");
        // The dot shows only for unread messages.
        view.setVisibility(data.isRead() ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
