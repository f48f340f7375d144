/*
 * Supplies the factory that AppVm wraps with CoroutineUtils.lazy for bannerCache, which getBanner
 * exposes; each invoke returns a new ResultLiveData built from 52, null and 2.
 */
package com.open.pxt.vm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.open.pxt.datasource.entity.BannerEntity;

import app.lifecycle.state.ResultLiveData;

public final class BannerCacheFactory extends Lambda<ResultLiveData<BannerEntity>> implements Function0<ResultLiveData<BannerEntity>> {
    public final static BannerCacheFactory INSTANCE = new BannerCacheFactory();

    @Override
    public ResultLiveData<BannerEntity> invoke() {
        return new ResultLiveData<>(52, null, 2);
    }

    public BannerCacheFactory() {
        super(0);
    }
}
