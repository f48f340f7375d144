/*
 * Supplies the factory that AppVm wraps with CoroutineUtils.lazy for punchClockCache; each invoke
 * builds a new ResultLiveData whose first argument, 51, sits between the day-sign and banner
 * factories' 50 and 52.
 */
package com.open.pxt.vm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.open.pxt.datasource.entity.PunchClockEntity;

import app.lifecycle.state.ResultLiveData;

public final class PunchClockCacheFactory extends Lambda<ResultLiveData<PunchClockEntity>> implements Function0<ResultLiveData<PunchClockEntity>> {
    public final static PunchClockCacheFactory INSTANCE = new PunchClockCacheFactory();

    @Override
    public ResultLiveData<PunchClockEntity> invoke() {
        return new ResultLiveData<>(51, null, 2);
    }

    public PunchClockCacheFactory() {
        super(0);
    }
}
