/*
 * Supplies the factory that AppVm wraps with CoroutineUtils.lazy for apkVersionCache; each invoke
 * builds a new ResultLiveData from 1000, null and 2.
 */
package com.open.pxt.vm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.open.pxt.datasource.entity.ApkVersionEntity;

import app.lifecycle.state.ResultLiveData;

public final class ApkVersionCacheFactory extends Lambda<ResultLiveData<ApkVersionEntity>> implements Function0<ResultLiveData<ApkVersionEntity>> {
    public final static ApkVersionCacheFactory INSTANCE = new ApkVersionCacheFactory();

    @Override
    public ResultLiveData<ApkVersionEntity> invoke() {
        return new ResultLiveData<>(1000, null, 2);
    }

    public ApkVersionCacheFactory() {
        // Arity 0 for the Kotlin Lambda base, which matches Function0.
        super(0);
    }
}
