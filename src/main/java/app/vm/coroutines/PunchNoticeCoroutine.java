/*
 * Suspend lambda that handles the PunchClockEntity from the punch-notice config request. It
 * publishes the entity to AppState's punch-clock LiveData, saves its JSON under punch_clock_config
 * when it is non-null, and marks the AppVm's punch-clock cache successful with the same entity.
 * create and invoke each build a fresh copy carrying the response, and invokeSuspend finishes
 * without suspending.
 */
package app.vm.coroutines;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.state.ResultLiveData;
import app.core.base.util.GsonKt;
import app.core.base.util.PreferenceHelper;
import app.state.AppState;

import com.open.pxt.datasource.entity.PunchClockEntity;
import com.open.pxt.vm.AppVm;

@DebugMetadata(c = "com.open.pxt.vm.AppVm$getPunchNoticeConig$2", f = "AppVm.kt", l = {}, m = "invokeSuspend")
public final class PunchNoticeCoroutine extends SuspendLambda implements Function2<PunchClockEntity, Continuation<? super Unit>, Object> {
    public Object entity;
    public final AppVm vm;

    @Override
    public final Continuation<Unit> create(Object responseData, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        PunchNoticeCoroutine punchNoticeCoroutine = new PunchNoticeCoroutine(this.vm, continuation);
        punchNoticeCoroutine.entity = responseData;
        return (Continuation<Unit>) (Continuation) punchNoticeCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Rethrows a failure carried by the resumed outcome.
        ResultKt.throwOnFailure(outcome);
        PunchClockEntity punchClockEntity = (PunchClockEntity) this.entity;
        // Published before the null check, so a null response also reaches observers as null.
        AppState.punchClockLiveData.getValue().setValue(punchClockEntity);
        // Unlike the ad config handler, a null entity leaves any previously saved
        // punch_clock_config in place rather than removing it.
        if (punchClockEntity != null) {
            PreferenceHelper.put("punch_clock_config", GsonKt.toJson(punchClockEntity));
        }
        ((ResultLiveData) this.vm.punchClockCache.getValue()).setSuccess(punchClockEntity);
        return Unit.INSTANCE;
    }

    public PunchNoticeCoroutine(AppVm appVm, Continuation continuation) {
        super(2, continuation);
        this.vm = appVm;
    }

    // Copies itself with the response instead of reusing this instance's entity field.
    @Override
    public final Object invoke(PunchClockEntity responseData, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        PunchNoticeCoroutine punchNoticeCoroutine = new PunchNoticeCoroutine(this.vm, continuation);
        punchNoticeCoroutine.entity = responseData;
        return punchNoticeCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
