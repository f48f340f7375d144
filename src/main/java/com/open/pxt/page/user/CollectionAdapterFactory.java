/*
 * Creates a new CollectionAdapter each time it is invoked; the shared INSTANCE feeds a lazy
 * holder, so one adapter is built per holder on first access.
 */
package com.open.pxt.page.user;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.history.ui.CollectionAdapter;

public final class CollectionAdapterFactory extends Lambda<CollectionAdapter> implements Function0<CollectionAdapter> {
    public static final CollectionAdapterFactory INSTANCE = new CollectionAdapterFactory();

    public CollectionAdapterFactory() {
        super(0);
    }

    @Override
    public CollectionAdapter invoke() {
        return new CollectionAdapter();
    }
}
