/*
 * Handles a phone-number login response for the app view model, with the same steps as the
 * platform login handler. The token from the bound entity, or an empty string when the entity or
 * its token is null, goes to AppState and to preferences under "token". A non-null entity replaces
 * AppState.loginEntity, and the entity is published on the login state. invokeSuspend completes in
 * one pass without suspending.
 */
package app.vm.coroutines;

import app.runtime.android.util.CoroutineUtils;

import com.open.pxt.datasource.entity.LoginEntity;
import com.open.pxt.vm.AppVm;
import app.core.base.util.PreferenceHelper;
import app.state.AppState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.open.pxt.vm.AppVm$phoneLogin$2", f = "AppVm.kt", l = {}, m = "invokeSuspend")
public final class PhoneLoginStore extends SuspendLambda implements Function2<LoginEntity, Continuation<? super Unit>, Object> {
    public Object value;
    public final AppVm vm;

    public PhoneLoginStore(AppVm appVm, Continuation continuation) {
        super(2, continuation);
        this.vm = appVm;
    }

    @Override
    public final Continuation<Unit> create(Object responseData, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // A new instance per call means each login carries its own entity in value.
        PhoneLoginStore phoneLoginStore = new PhoneLoginStore(this.vm, continuation);
        phoneLoginStore.value = responseData;
        return (Continuation) phoneLoginStore;
    }

    @Override
    public final Object invoke(LoginEntity responseData, Continuation<? super Unit> continuation) {
        return ((PhoneLoginStore) (Object) create(responseData, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineUtils.throwOnFailure(outcome);
        LoginEntity loginEntity = (LoginEntity) this.value;
        // A missing token is stored as an empty string
        String token = loginEntity != null ? loginEntity.getToken() : null;
        if (token == null) {
            token = "";
        }
        AppState.token = token;
        PreferenceHelper.put("token", token);
        // With a null entity only the token is reset; AppState.loginEntity keeps whatever it held
        // before.
        if (loginEntity != null) {
            Intrinsics.checkNotNullParameter(loginEntity, "loginEntity");
            AppState.loginEntity = loginEntity;
        }
        // Publishes even a null entity, so the login state reports success with a null value.
        this.vm.getLogin().setSuccess(loginEntity);
        return Unit.INSTANCE;
    }
}
