/*
 * Handles a day-sign reward response for the settings view model. create binds the response entity
 * to a fresh instance, and invoke runs that instance at once. invokeSuspend first adds the
 * entity's gold to the balance held in AppState, then publishes the entity on the view model's
 * day-sign reward state. The body has no suspension points, so it always finishes in one pass and
 * returns Unit.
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

@DebugMetadata(c = "com.open.pxt.vm.SettingVm$goldDouble$2", f = "SettingVm.kt", l = {}, m = "invokeSuspend")
public final class GoldDoubleStore extends SuspendLambda implements Function2<UserDaySignEntity, Continuation<? super Unit>, Object> {
    // Response entity bound by create. It stays null on instances built directly by the
    // constructors.
    public Object value;
    public final SettingVm vm;

    // This constructor has no completion; create copies vm from this instance into a new one that
    // has the real completion.
    public GoldDoubleStore(SettingVm settingVm) {
        this(settingVm, null);
    }

    public GoldDoubleStore(SettingVm settingVm, Continuation continuation) {
        super(2, continuation);
        this.vm = settingVm;
    }

    @Override
    public final Continuation<Unit> create(Object responseData, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        GoldDoubleStore goldDoubleStore = new GoldDoubleStore(this.vm, continuation);
        goldDoubleStore.value = responseData;
        return (Continuation) goldDoubleStore;
    }

    @Override
    public final Object invoke(UserDaySignEntity responseData, Continuation<? super Unit> continuation) {
        return ((GoldDoubleStore) (Object) create(responseData, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineUtils.throwOnFailure(outcome);
        UserDaySignEntity userDaySignEntity = (UserDaySignEntity) this.value;
        // The balance is credited before the state is published, so anything reacting to the
        // reward state runs after AppState already has the gold added. A null entity is passed on
        // as it is.
        AppState.INSTANCE.addGoldToBalance(userDaySignEntity);
        this.vm.getDaySignRewardState().setSuccess(userDaySignEntity);
        return Unit.INSTANCE;
    }
}
