/*
 * Suspend lambda that handles the UserDaySignEntity returned by the drink-water punch request: it
 * first adds the reward to the app-wide gold balance through AppState, then marks the UserVm's
 * day-sign state successful with the same entity. create and invoke each produce a new instance
 * carrying the response, and invokeSuspend runs straight through without suspending.
 */
package app.vm.coroutines;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.state.AppState;

import com.open.pxt.datasource.entity.UserDaySignEntity;
import com.open.pxt.vm.UserVm;

@DebugMetadata(c = "com.open.pxt.vm.UserVm$drinkWaterPunch$2", f = "UserVm.kt", l = {}, m = "invokeSuspend")
public final class DrinkWaterPunchCoroutine extends SuspendLambda implements Function2<UserDaySignEntity, Continuation<? super Unit>, Object> {
    public Object entity;
    public final UserVm vm;

    @Override
    public final Continuation<Unit> create(Object responseData, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        DrinkWaterPunchCoroutine drinkWaterPunchCoroutine = new DrinkWaterPunchCoroutine(this.vm, continuation);
        drinkWaterPunchCoroutine.entity = responseData;
        return (Continuation<Unit>) (Continuation) drinkWaterPunchCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        ResultKt.throwOnFailure(outcome);
        UserDaySignEntity userDaySignEntity = (UserDaySignEntity) this.entity;
        // Called before setSuccess, so the balance change is issued before day-sign observers are
        // notified; the entity, possibly null, is passed on as received.
        AppState.addGoldToBalance(userDaySignEntity);
        this.vm.getDaySignState().setSuccess(userDaySignEntity);
        return Unit.INSTANCE;
    }

    public DrinkWaterPunchCoroutine(UserVm userVm, Continuation continuation) {
        super(2, continuation);
        this.vm = userVm;
    }

    // Entry point when the lambda is called directly; it copies itself with the response rather
    // than mutating this instance.
    @Override
    public final Object invoke(UserDaySignEntity responseData, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        DrinkWaterPunchCoroutine drinkWaterPunchCoroutine = new DrinkWaterPunchCoroutine(this.vm, continuation);
        drinkWaterPunchCoroutine.entity = responseData;
        return drinkWaterPunchCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
