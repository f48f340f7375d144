/*
 * Suspend lambda that handles the UserInfoEntity from the user-info request: it saves the entity
 * through AppState first and then marks the AppVm's user-info state successful with the same
 * entity. create and invoke each build a fresh copy carrying the response, and invokeSuspend
 * completes without suspending.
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

import com.open.pxt.datasource.entity.UserInfoEntity;
import com.open.pxt.vm.AppVm;

@DebugMetadata(c = "com.open.pxt.vm.AppVm$getUserInfo$2", f = "AppVm.kt", l = {}, m = "invokeSuspend")
public final class UserInfoCoroutine extends SuspendLambda implements Function2<UserInfoEntity, Continuation<? super Unit>, Object> {
    public Object entity;
    public final AppVm vm;

    @Override
    public final Continuation<Unit> create(Object responseData, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        UserInfoCoroutine userInfoCoroutine = new UserInfoCoroutine(this.vm, continuation);
        userInfoCoroutine.entity = responseData;
        return (Continuation<Unit>) (Continuation) userInfoCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Rethrows a failure carried by the resumed outcome before the entity is used.
        ResultKt.throwOnFailure(outcome);
        UserInfoEntity userInfoEntity = (UserInfoEntity) this.entity;
        // Saved app-wide before the view model state is set; a null entity is passed to both as
        // received.
        AppState.saveUserInfo(userInfoEntity);
        this.vm.getUserInfo().setSuccess(userInfoEntity);
        return Unit.INSTANCE;
    }

    public UserInfoCoroutine(AppVm appVm, Continuation continuation) {
        super(2, continuation);
        this.vm = appVm;
    }

    // Direct call path: the response goes into a new instance, leaving this one's entity field
    // untouched.
    @Override
    public final Object invoke(UserInfoEntity responseData, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        UserInfoCoroutine userInfoCoroutine = new UserInfoCoroutine(this.vm, continuation);
        userInfoCoroutine.entity = responseData;
        return userInfoCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
