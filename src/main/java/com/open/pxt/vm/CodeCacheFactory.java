package com.open.pxt.vm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.lifecycle.state.ResultLiveData;

/**
 * Builds String ResultLiveData holders for two AppVm caches from one Lambda class, choosing the
 * constructor arguments by the index fixed at construction.
 */
public final class CodeCacheFactory extends Lambda<ResultLiveData<String>> implements Function0<ResultLiveData<String>> {
    // 区分两个实例：0 为 showGoldCache，1 为 sendCodeCache
    public final int index;
    public final static CodeCacheFactory showGoldCache = new CodeCacheFactory(0);
    public final static CodeCacheFactory sendCodeCache = new CodeCacheFactory(1);

    @Override
    public final ResultLiveData<String> invoke() {
        final int i = index;
        // Index 0 yields first argument 53 and index 1 yields 48, and both pass null and 2. For
        // example, sendCodeCache (index 1) gives ResultLiveData(48, null, 2).
        switch (i) {
            case 0:
                return new ResultLiveData<>(53, null, 2);
            case 1:
                return new ResultLiveData<>(48, null, 2);
            default:
                // Any other index throws a NullPointerException, because throwing null raises one;
                // the constructor itself accepts any int.
                throw null;
        }
    }
    public CodeCacheFactory(int index) {
        super(0);
        this.index = index;
    }
}
