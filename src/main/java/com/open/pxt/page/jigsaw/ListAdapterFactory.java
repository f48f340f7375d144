package com.open.pxt.page.jigsaw;

import app.history.ui.PunchRankAdapter;

import b0.q.b.a;
import b0.q.c.i;

/**
 * Singleton factory used for the lazy history adapter; each call creates a new adapter.
 */
public final class ListAdapterFactory extends i implements a<PunchRankAdapter> {
    public static final ListAdapterFactory INSTANCE = new ListAdapterFactory();

    public ListAdapterFactory() {
        super(0);
    }

    @Override
    public Object a() {
        return new PunchRankAdapter();
    }
}
