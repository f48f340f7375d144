/*
 * Supplies the factory behind AppVm's userDaySignCache, which getUserDaySign unwraps; each invoke
 * returns a new ResultLiveData built from 50, null and 2.
 */
package com.open.pxt.vm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.open.pxt.datasource.entity.UserDaySignEntity;

import app.lifecycle.state.ResultLiveData;

public final class UserDaySignCacheFactory extends Lambda<ResultLiveData<UserDaySignEntity>> implements Function0<ResultLiveData<UserDaySignEntity>> {
    public final static UserDaySignCacheFactory INSTANCE = new UserDaySignCacheFactory();

    @Override
    public ResultLiveData<UserDaySignEntity> invoke() {
        return new ResultLiveData<>(50, null, 2);
    }

    public UserDaySignCacheFactory() {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
    }
}
