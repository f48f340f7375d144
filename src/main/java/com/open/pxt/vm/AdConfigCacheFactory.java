/*
 * Supplies the factory that AppVm wraps with CoroutineUtils.lazy for adConfigCache, which the
 * typed loadAdConfig overload fills; each invoke returns a new ResultLiveData built from 0, null
 * and 3.
 */
package com.open.pxt.vm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.open.pxt.datasource.entity.AdConfigEntity;

import app.lifecycle.state.ResultLiveData;

public final class AdConfigCacheFactory extends Lambda<ResultLiveData<AdConfigEntity>> implements Function0<ResultLiveData<AdConfigEntity>> {
    public final static AdConfigCacheFactory INSTANCE = new AdConfigCacheFactory();

    @Override
    public ResultLiveData<AdConfigEntity> invoke() {
        return new ResultLiveData<>(0, null, 3);
    }

    public AdConfigCacheFactory() {
        super(0);
    }
}
