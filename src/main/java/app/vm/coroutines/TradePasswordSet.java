/*
 * Handles the response to a trade-password request for the user view model. create binds the
 * untyped server result, and invokeSuspend requests a user info refresh. It then publishes that
 * result unchanged on the view model's generic object state.
 */
package app.vm.coroutines;

import app.runtime.android.util.CoroutineUtils;

import com.open.pxt.vm.UserVm;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.open.pxt.vm.UserVm$setTradePassword$2", f = "UserVm.kt", l = {}, m = "invokeSuspend")
public final class TradePasswordSet extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // Server result of any type, including null. It is never cast, only forwarded.
    public Object value;
    public final UserVm vm;

    public TradePasswordSet(UserVm userVm, Continuation continuation) {
        super(2, continuation);
        this.vm = userVm;
    }

    @Override
    public final Continuation<Unit> create(Object responseData, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        TradePasswordSet tradePasswordSet = new TradePasswordSet(this.vm, continuation);
        tradePasswordSet.value = responseData;
        return (Continuation) tradePasswordSet;
    }

    @Override
    public final Object invoke(Object responseData, Continuation<? super Unit> continuation) {
        return ((TradePasswordSet) (Object) create(responseData, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineUtils.throwOnFailure(outcome);
        Object serverResult = this.value;
        // Called only for its effect before publishing; its return value is ignored.
        this.vm.getUserInfo();
        this.vm.getObjectState().setSuccess(serverResult);
        return Unit.INSTANCE;
    }
}
