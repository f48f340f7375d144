/*
 * Narrows a money-select list response for the user view model to the entries whose isEnable
 * returns true, then publishes the result on the money-select state. create binds the list to a
 * fresh instance, and invoke runs it at once. invokeSuspend builds a new list rather than changing
 * the one it received, and it keeps the original order.
 */
package app.vm.coroutines;

import app.runtime.android.util.CoroutineUtils;

import com.open.pxt.datasource.entity.MoneySelectEntity;
import com.open.pxt.vm.UserVm;
import app.lifecycle.state.ResultLiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(c = "com.open.pxt.vm.UserVm$getMoneySelectList$2", f = "UserVm.kt", l = {}, m = "invokeSuspend")
public final class MoneySelectFilter extends SuspendLambda implements Function2<List<? extends MoneySelectEntity>, Continuation<? super Unit>, Object> {
    // Response list bound by create. It is held as Object and cast to List in invokeSuspend.
    public Object value;
    public final UserVm vm;

    public MoneySelectFilter(UserVm userVm, Continuation continuation) {
        super(2, continuation);
        this.vm = userVm;
    }

    @Override
    public final Continuation<Unit> create(Object responseData, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        MoneySelectFilter moneySelectFilter = new MoneySelectFilter(this.vm, continuation);
        moneySelectFilter.value = responseData;
        return (Continuation) moneySelectFilter;
    }

    @Override
    public final Object invoke(List<? extends MoneySelectEntity> responseData, Continuation<? super Unit> continuation) {
        return ((MoneySelectFilter) (Object) create(responseData, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineUtils.throwOnFailure(outcome);
        List list = (List) this.value;
        ResultLiveData moneySelectState = this.vm.getMoneySelectState();
        // Only enabled entries are published; a null list stays null
        ArrayList enabledList;
        if (list != null) {
            // Example: entries A (enabled), B (disabled) and C (enabled) give [A, C]. An empty or
            // all-disabled list publishes an empty list, while a null list publishes null.
            enabledList = new ArrayList();
            for (Object item : list) {
                // Each element is cast to MoneySelectEntity and asked isEnable, so a null element
                // throws a NullPointerException here.
                if (((MoneySelectEntity) item).isEnable()) {
                    enabledList.add(item);
                }
            }
        } else {
            enabledList = null;
        }
        moneySelectState.setSuccess(enabledList);
        return Unit.INSTANCE;
    }
}
