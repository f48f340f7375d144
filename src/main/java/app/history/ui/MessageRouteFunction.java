/*
 * Builds route arguments by adding one message entity to a navigation postcard under the key
 * "messageEntity" and returning that postcard so calls can be chained.
 */
package app.history.ui;

import com.alibaba.android.arouter.facade.Postcard;
import com.open.pxt.datasource.entity.MessageEntity;

import app.ext.AppExtKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageRouteFunction extends Lambda<Postcard> implements Function1<Postcard, Postcard> {
    public final MessageEntity messageEntity;

    public MessageRouteFunction(MessageEntity messageEntity) {
        super(1);
        this.messageEntity = messageEntity;
    }

    @Override
    public final Postcard invoke(Postcard it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The destination must read the same "messageEntity" key. The entity reference is held
        // from construction until this runs.
        Postcard withData = AppExtKt.withData(it, "messageEntity", this.messageEntity);
        Intrinsics.checkExpressionValueIsNotNull(withData, "it.withData(\"messageEntity\", data)");
        return withData;
    }
}
