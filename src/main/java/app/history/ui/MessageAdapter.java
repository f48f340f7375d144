/*
 * Lists messages with the message layout and MessageBinder. On a click it opens the message detail
 * route carrying the tapped entity, then marks that entity read and rebinds its row.
 */
package app.history.ui;

import com.open.pxt.datasource.entity.MessageEntity;

import app.core.adapter.MixedAdapter;
import app.ext.AppExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MessageAdapter extends MixedAdapter<MessageEntity> {

    final class MessageClickHandler extends Lambda<Unit> implements Function3<ItemViewHolder, Integer, MessageEntity, Unit> {
        MessageClickHandler() {
            super(3);
        }

        @Override
        public final Unit invoke(ItemViewHolder itemViewHolder, Integer position, MessageEntity data) {
            Intrinsics.checkParameterIsNotNull(itemViewHolder, "<anonymous parameter 0>");
            Intrinsics.checkParameterIsNotNull(data, "data");
            // MessageRouteFunction puts this entity on the route under the key "messageEntity"
            // before navigation.
            AppExtKt.navigate("/app/message/detail", new MessageRouteFunction(data));
            // Setting the read flag and notifying this position makes MessageBinder run again for
            // the row, which hides its unread dot.
            data.setRead(true);
            MessageAdapter.this.notifyItemChanged(position);
            return Unit.INSTANCE;
        }
    }

    public MessageAdapter() {
        setItemView(MessageLayoutFn.INSTANCE);
        setItemBinder(Reflection.getOrCreateKotlinClass(MessageEntity.class), MessageBinder.INSTANCE);
        setItemClickListener(new MessageClickHandler());
    }
}
