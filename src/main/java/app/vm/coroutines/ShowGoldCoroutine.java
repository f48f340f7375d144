/*
 * Suspend lambda that turns the show-gold config string into a Boolean on AppState's show-gold
 * LiveData, true only for the exact text "true". It touches no view model. create and invoke each
 * build a fresh copy holding the response, and invokeSuspend completes without suspending.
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

@DebugMetadata(c = "com.open.pxt.vm.AppVm$getShowGoldConfig$2", f = "AppVm.kt", l = {}, m = "invokeSuspend")
public final class ShowGoldCoroutine extends SuspendLambda implements Function2<String, Continuation<? super Unit>, Object> {
    public Object value;

    @Override
    public final Continuation<Unit> create(Object responseData, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        ShowGoldCoroutine showGoldCoroutine = new ShowGoldCoroutine(continuation);
        showGoldCoroutine.value = responseData;
        return (Continuation<Unit>) (Continuation) showGoldCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Rethrows a failure carried by the resumed outcome.
        ResultKt.throwOnFailure(outcome);
        String showGold = (String) this.value;
        androidx.lifecycle.MutableLiveData<Boolean> booleanLiveData = AppState.getShowGoldLiveData();
        // A null LiveData from AppState means nothing is published and the response is dropped.
        if (booleanLiveData != null) {
            // areEqual is null-safe and case-sensitive: "true" gives true, while null, "TRUE" or
            // "1" all give false.
            booleanLiveData.setValue(Intrinsics.areEqual(showGold, "true"));
        }
        return Unit.INSTANCE;
    }

    public ShowGoldCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(String responseData, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        ShowGoldCoroutine showGoldCoroutine = new ShowGoldCoroutine(continuation);
        showGoldCoroutine.value = responseData;
        return showGoldCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
