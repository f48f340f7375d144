/*
 * Creates a new CoinHistoryAdapter each time it is invoked; the single INSTANCE is given to a lazy
 * holder, so the adapter is built on first access.
 */
package com.open.pxt.page.user;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.history.ui.CoinHistoryAdapter;

public final class CoinAdapterFactory extends Lambda<CoinHistoryAdapter> implements Function0<CoinHistoryAdapter> {
    public static final CoinAdapterFactory INSTANCE = new CoinAdapterFactory();

    public CoinAdapterFactory() {
        super(0);
    }

    @Override
    public CoinHistoryAdapter invoke() {
        return new CoinHistoryAdapter();
    }
}
