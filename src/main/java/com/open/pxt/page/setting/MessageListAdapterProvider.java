/*
 * Zero-argument Kotlin function whose shared INSTANCE creates a fresh MessageAdapter on each
 * invoke; MessageListActivity hands it to lazy so one adapter is built per activity.
 */
package com.open.pxt.page.setting;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.history.ui.MessageAdapter;

public final class MessageListAdapterProvider extends Lambda<MessageAdapter> implements Function0<MessageAdapter> {
    public static final MessageListAdapterProvider INSTANCE = new MessageListAdapterProvider();

    public MessageListAdapterProvider() {
        super(0);
    }

    @Override
    public MessageAdapter invoke() {
        return new MessageAdapter();
    }
}
