/*
 * Supplies the factory behind AppVm's userInfoCache, which getUserInfo unwraps; each invoke
 * returns a new ResultLiveData built from 4, null and 2.
 */
package com.open.pxt.vm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.open.pxt.datasource.entity.UserInfoEntity;

import app.lifecycle.state.ResultLiveData;

public final class UserInfoCacheFactory extends Lambda<ResultLiveData<UserInfoEntity>> implements Function0<ResultLiveData<UserInfoEntity>> {
    public final static UserInfoCacheFactory INSTANCE = new UserInfoCacheFactory();

    @Override
    public ResultLiveData<UserInfoEntity> invoke() {
        return new ResultLiveData<>(4, null, 2);
    }

    public UserInfoCacheFactory() {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
    }
}
