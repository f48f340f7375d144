/*
 * Stores a user info response for the settings view model. The entity bound by create is saved
 * into AppState and then published on the user info state, both times as the same object
 * reference. The body has no suspension points, so invoke returns Unit after one pass.
 */
package app.vm.coroutines;

import app.runtime.android.util.CoroutineUtils;

import com.open.pxt.datasource.entity.UserInfoEntity;
import com.open.pxt.vm.SettingVm;
import app.state.AppState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.open.pxt.vm.SettingVm$getUserInfo$2", f = "SettingVm.kt", l = {}, m = "invokeSuspend")
public final class UserInfoStore extends SuspendLambda implements Function2<UserInfoEntity, Continuation<? super Unit>, Object> {
    // Entity bound by create. Null is not checked and is handed to both saveUserInfo and
    // setSuccess.
    public Object value;
    public final SettingVm vm;

    public UserInfoStore(SettingVm settingVm, Continuation continuation) {
        super(2, continuation);
        this.vm = settingVm;
    }

    @Override
    public final Continuation<Unit> create(Object responseData, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        UserInfoStore userInfoStore = new UserInfoStore(this.vm, continuation);
        userInfoStore.value = responseData;
        return (Continuation) userInfoStore;
    }

    @Override
    public final Object invoke(UserInfoEntity userInfoEntity, Continuation<? super Unit> continuation) {
        return ((UserInfoStore) (Object) create(userInfoEntity, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineUtils.throwOnFailure(outcome);
        UserInfoEntity userInfoEntity = (UserInfoEntity) this.value;
        // Saving comes first, so code that reacts to the user info state and then reads AppState
        // sees the new data.
        AppState.INSTANCE.saveUserInfo(userInfoEntity);
        this.vm.getUserInfoState().setSuccess(userInfoEntity);
        return Unit.INSTANCE;
    }
}
