/*
 * Supplies the factory behind AppVm's loginCache, which phoneLogin fills through getLogin; invoke
 * builds a new ResultLiveData with the same arguments (0, null, 3) as the ad factories.
 */
package com.open.pxt.vm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.open.pxt.datasource.entity.LoginEntity;

import app.lifecycle.state.ResultLiveData;

public final class LoginCacheFactory extends Lambda<ResultLiveData<LoginEntity>> implements Function0<ResultLiveData<LoginEntity>> {
    public final static LoginCacheFactory INSTANCE = new LoginCacheFactory();

    @Override
    public ResultLiveData<LoginEntity> invoke() {
        return new ResultLiveData<>(0, null, 3);
    }

    public LoginCacheFactory() {
        super(0);
    }
}
