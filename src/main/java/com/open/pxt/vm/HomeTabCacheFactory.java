/*
 * Supplies the factory that AppVm wraps with CoroutineUtils.lazy for homeTabCache. The wildcard
 * List type lets the holder carry a list of any HomeTabEntity subtype, and each invoke builds a
 * new holder from 100, null and 2.
 */
package com.open.pxt.vm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.open.pxt.datasource.entity.HomeTabEntity;

import app.lifecycle.state.ResultLiveData;

import java.util.List;

public final class HomeTabCacheFactory extends Lambda<ResultLiveData<List<? extends HomeTabEntity>>> implements Function0<ResultLiveData<List<? extends HomeTabEntity>>> {
    public final static HomeTabCacheFactory INSTANCE = new HomeTabCacheFactory();

    @Override
    public ResultLiveData<List<? extends HomeTabEntity>> invoke() {
        return new ResultLiveData<>(100, null, 2);
    }

    public HomeTabCacheFactory() {
        super(0);
    }
}
