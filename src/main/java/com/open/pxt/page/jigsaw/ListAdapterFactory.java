/*
 * Creates a new PunchRankAdapter each time it is invoked. EarlyClockActivity hands the shared
 * INSTANCE to LazyKt.lazy, so each activity instance gets its own adapter, built on first use.
 */
package com.open.pxt.page.jigsaw;

import app.history.ui.PunchRankAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListAdapterFactory extends Lambda<PunchRankAdapter> implements Function0<PunchRankAdapter> {
    public static final ListAdapterFactory INSTANCE = new ListAdapterFactory();

    public ListAdapterFactory() {
        super(0);
    }

    @Override
    public PunchRankAdapter invoke() {
        return new PunchRankAdapter();
    }
}
