/*
 * Suspend lambda that handles the UserDaySignEntity returned by the tree screen's gold-add
 * request, adding the reward to the app-wide balance via AppState and then marking the TreeVm's
 * day-sign state successful with the same entity. It follows the same steps as the drink-water
 * punch handler, bound to a different view model, and create and invoke each copy the lambda with
 * the response.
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
import com.open.pxt.vm.TreeVm;

@DebugMetadata(c = "com.open.pxt.vm.TreeVm$goldAdd$2", f = "TreeVm.kt", l = {}, m = "invokeSuspend")
public final class GoldAddCoroutine extends SuspendLambda implements Function2<UserDaySignEntity, Continuation<? super Unit>, Object> {
    public Object entity;
    public final TreeVm vm;

    @Override
    public final Continuation<Unit> create(Object responseData, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        GoldAddCoroutine goldAddCoroutine = new GoldAddCoroutine(this.vm, continuation);
        goldAddCoroutine.entity = responseData;
        return (Continuation<Unit>) (Continuation) goldAddCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Rethrows a failure carried in the outcome before the entity is read.
        ResultKt.throwOnFailure(outcome);
        UserDaySignEntity userDaySignEntity = (UserDaySignEntity) this.entity;
        AppState.addGoldToBalance(userDaySignEntity);
        this.vm.getDaySignState().setSuccess(userDaySignEntity);
        return Unit.INSTANCE;
    }

    public GoldAddCoroutine(TreeVm treeVm, Continuation continuation) {
        super(2, continuation);
        this.vm = treeVm;
    }

    // Direct call path: a new instance takes the response, so one lambda object can be invoked
    // repeatedly without sharing the entity field.
    @Override
    public final Object invoke(UserDaySignEntity responseData, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        GoldAddCoroutine goldAddCoroutine = new GoldAddCoroutine(this.vm, continuation);
        goldAddCoroutine.entity = responseData;
        return goldAddCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
