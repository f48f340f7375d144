/*
 * Handles a daily sign-in response for the settings view model. The bound UserDaySignEntity is
 * first added to the gold balance in AppState and then published on the sign-days state. It
 * differs from the day-sign reward handler only in which state receives the entity; both credit
 * the balance through the same AppState call.
 */
package app.vm.coroutines;

import app.runtime.android.util.CoroutineUtils;

import com.open.pxt.datasource.entity.UserDaySignEntity;
import com.open.pxt.vm.SettingVm;
import app.state.AppState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.open.pxt.vm.SettingVm$userDaySign$2", f = "SettingVm.kt", l = {}, m = "invokeSuspend")
public final class UserDaySignStore extends SuspendLambda implements Function2<UserDaySignEntity, Continuation<? super Unit>, Object> {
    public Object value;
    public final SettingVm vm;

    // This constructor has no completion; create copies vm from this instance into a new one that
    // has the real completion.
    public UserDaySignStore(SettingVm settingVm) {
        this(settingVm, null);
    }

    public UserDaySignStore(SettingVm settingVm, Continuation continuation) {
        super(2, continuation);
        this.vm = settingVm;
    }

    @Override
    public final Continuation<Unit> create(Object responseData, Continuation<?> continuation) {
        // The completion must not be null, otherwise checkNotNullParameter throws and names the
        // completion parameter.
        Intrinsics.checkNotNullParameter(continuation, "completion");
        UserDaySignStore userDaySignStore = new UserDaySignStore(this.vm, continuation);
        userDaySignStore.value = responseData;
        return (Continuation) userDaySignStore;
    }

    @Override
    public final Object invoke(UserDaySignEntity responseData, Continuation<? super Unit> continuation) {
        return ((UserDaySignStore) (Object) create(responseData, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineUtils.throwOnFailure(outcome);
        UserDaySignEntity userDaySignEntity = (UserDaySignEntity) this.value;
        // Crediting happens before publishing, so by the time the sign-days state changes,
        // AppState already holds the added gold. A null entity is passed to addGoldToBalance as it
        // is.
        AppState.INSTANCE.addGoldToBalance(userDaySignEntity);
        this.vm.getSignDaysState().setSuccess(userDaySignEntity);
        return Unit.INSTANCE;
    }
}
