/*
 * Handles a platform login response for the app view model. The token from the bound entity is
 * written both to AppState and to preferences under "token"; when the entity or its token is null,
 * an empty string is written instead. A non-null entity replaces AppState.loginEntity, and the
 * entity is then published on the login state. A null entity therefore still resets the stored
 * token and publishes null.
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

@DebugMetadata(c = "com.open.pxt.vm.AppVm$loginPlatform$2", f = "AppVm.kt", l = {}, m = "invokeSuspend")
public final class LoginPlatformStore extends SuspendLambda implements Function2<LoginEntity, Continuation<? super Unit>, Object> {
    public Object value;
    public final AppVm vm;

    // Keeps the view model so create can hand it to each new instance; the continuation is the
    // completion that receives the result.
    public LoginPlatformStore(AppVm appVm, Continuation continuation) {
        super(2, continuation);
        this.vm = appVm;
    }

    @Override
    public final Continuation<Unit> create(Object responseData, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        LoginPlatformStore loginPlatformStore = new LoginPlatformStore(this.vm, continuation);
        loginPlatformStore.value = responseData;
        return (Continuation) loginPlatformStore;
    }

    @Override
    public final Object invoke(LoginEntity responseData, Continuation<? super Unit> continuation) {
        // Each call builds a fresh instance through create and runs it with Unit.INSTANCE as the
        // outcome. Nothing here suspends, so the body finishes within this call.
        return ((LoginPlatformStore) (Object) create(responseData, continuation)).invokeSuspend(Unit.INSTANCE);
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
        // AppState and preferences are written with the same value one after the other, so both
        // hold the empty string when no token came back.
        AppState.token = token;
        PreferenceHelper.put("token", token);
        if (loginEntity != null) {
            Intrinsics.checkNotNullParameter(loginEntity, "loginEntity");
            AppState.loginEntity = loginEntity;
        }
        // Publishes even when the entity is null, so the login state reports success with a null
        // value.
        this.vm.getLogin().setSuccess(loginEntity);
        return Unit.INSTANCE;
    }
}
