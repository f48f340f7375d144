/*
 * Supplies the no-argument factory that AppVm passes to CoroutineUtils.lazy for adCache; invoke
 * builds a new ResultLiveData with the same arguments that LoginCacheFactory and
 * AdConfigCacheFactory use.
 */
package com.open.pxt.vm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.open.pxt.datasource.entity.AdEntity;

import app.lifecycle.state.ResultLiveData;

public final class AdCacheFactory extends Lambda<ResultLiveData<AdEntity>> implements Function0<ResultLiveData<AdEntity>> {
    public final static AdCacheFactory INSTANCE = new AdCacheFactory();

    @Override
    public ResultLiveData<AdEntity> invoke() {
        return new ResultLiveData<>(0, null, 3);
    }

    public AdCacheFactory() {
        // Passes arity 0 to the Kotlin Lambda base, matching Function0's parameterless invoke.
        super(0);
    }
}
