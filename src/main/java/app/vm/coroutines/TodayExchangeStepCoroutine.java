/*
 * Suspend lambda that handles the step count from the today-exchange-step request. It marks the
 * SettingVm's gold state successful with the count, then sets the gold LiveData from preferences:
 * the step saved under last_exchange_step if last_exchange_time is today, otherwise zero,
 * resetting the saved step too. create and invoke each build a fresh copy carrying the response.
 */
package app.vm.coroutines;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.core.base.util.DateUtils;
import app.core.base.util.PreferenceHelper;

import com.open.pxt.vm.SettingVm;

@DebugMetadata(c = "com.open.pxt.vm.SettingVm$getTodayExchangeStep$2", f = "SettingVm.kt", l = {}, m = "invokeSuspend")
public final class TodayExchangeStepCoroutine extends SuspendLambda implements Function2<Long, Continuation<? super Unit>, Object> {
    public Object step;
    public final SettingVm vm;

    @Override
    public final Continuation<Unit> create(Object responseData, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        TodayExchangeStepCoroutine todayExchangeStepCoroutine = new TodayExchangeStepCoroutine(this.vm, continuation);
        todayExchangeStepCoroutine.step = responseData;
        return (Continuation<Unit>) (Continuation) todayExchangeStepCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        ResultKt.throwOnFailure(outcome);
        // The server count goes to gold state unchanged; the gold LiveData instead shows the
        // locally stored exchange step.
        this.vm.getGoldState().setSuccess((Long) this.step);
        // The stored exchange step only counts for the day it was recorded
        if (!DateUtils.isToday(((Number) PreferenceHelper.get("last_exchange_time", new Long(0))).longValue())) {
            PreferenceHelper.put("last_exchange_step", new Long(0));
            this.vm.getGoldLiveData().setValue(new Long(0));
        } else {
            this.vm.getGoldLiveData().setValue((Long) PreferenceHelper.get("last_exchange_step", new Long(0)));
        }
        return Unit.INSTANCE;
    }

    // Builds an instance with no completion continuation.
    public TodayExchangeStepCoroutine(SettingVm settingVm) {
        this(settingVm, null);
    }

    public TodayExchangeStepCoroutine(SettingVm settingVm, Continuation continuation) {
        super(2, continuation);
        this.vm = settingVm;
    }

    @Override
    public final Object invoke(Long responseData, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        TodayExchangeStepCoroutine todayExchangeStepCoroutine = new TodayExchangeStepCoroutine(this.vm, continuation);
        todayExchangeStepCoroutine.step = responseData;
        return todayExchangeStepCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
