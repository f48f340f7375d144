/*
 * Returns the message item layout id for every row of MessageAdapter regardless of position, so
 * all messages share one view type.
 */
package app.history.ui;

import com.open.pxt.R;
import com.open.pxt.datasource.entity.MessageEntity;

import app.core.adapter.MixedAdapter;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageLayoutFn extends Lambda<Integer> implements Function3<MixedAdapter<MessageEntity>, Integer, MessageEntity, Integer> {
    public static final MessageLayoutFn INSTANCE = new MessageLayoutFn();

    public MessageLayoutFn() {
        super(3);
    }

    @Override
    public final Integer invoke(MixedAdapter<MessageEntity> $receiver, Integer itemPosition, MessageEntity messageEntity) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The entity is only checked for null, and passing null throws before a layout id is
        // returned.
        Intrinsics.checkParameterIsNotNull(messageEntity, "<anonymous parameter 1>");
        return R.layout.item_message;
    }
}
