/*
 * Kotlin function object used as the initializer for MyFriendActivity's lazy friend adapter. Each
 * invoke builds a new FriendAdapter, and the shared INSTANCE is what gets handed to the lazy
 * holder.
 */
package com.open.pxt.page.user;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.history.ui.FriendAdapter;

public final class FriendAdapterFactory extends Lambda<FriendAdapter> implements Function0<FriendAdapter> {
    public static final FriendAdapterFactory INSTANCE = new FriendAdapterFactory();

    public FriendAdapterFactory() {
        super(0);
    }

    @Override
    public final FriendAdapter invoke() {
        return new FriendAdapter();
    }
}
