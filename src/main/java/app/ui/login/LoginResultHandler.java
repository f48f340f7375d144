/*
 * On a successful social login, takes a credential from the LoginResult and starts the view
 * model's login with it. For login type 33 the credential is the access token's string. For any
 * other type it is the result's getWxAuthCode. A missing credential, including a null AccessToken,
 * becomes the empty string.
 */
package app.ui.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.viewmodel.ViewModelLauncherKt;
import app.vm.coroutines.AppVmLoginPlatform;
import app.vm.coroutines.LoginPlatformStore;

import com.open.pxt.social.core.model.LoginResult;
import com.open.pxt.social.core.model.token.AccessToken;
import com.open.pxt.vm.AppVm;

import java.util.Objects;

public final class LoginResultHandler extends Lambda<Unit> implements Function1<LoginResult, Unit> {
    public final LoginDialogConfig config;

    public LoginResultHandler(LoginDialogConfig loginDialogConfig) {
        super(1);
        this.config = loginDialogConfig;
    }

    @Override
    public Unit invoke(LoginResult loginResult) {
        Intrinsics.checkNotNullParameter(loginResult, "it");
        String authCode = null;
        if (this.config.loginType == 33) {
            AccessToken accessToken = loginResult.getAccessToken();
            if (accessToken != null) {
                authCode = accessToken.getAccess_token();
            }
        } else {
            authCode = loginResult.getWxAuthCode();
        }
        AppVm appVm = this.config.activity.getViewModel();
        if (authCode == null) {
            authCode = "";
        }
        // requireNonNull throws NullPointerException if the activity returns no view model.
        Objects.requireNonNull(appVm);
        Intrinsics.checkNotNullParameter(authCode, "code");
        // ViewModelLauncherKt.launch receives appVm's login holder, an AppVmLoginPlatform built
        // from the login type and the code, and a LoginPlatformStore for the same view model.
        ViewModelLauncherKt.launch(appVm, appVm.getLogin(), new AppVmLoginPlatform(appVm, this.config.loginType, authCode), new LoginPlatformStore(appVm, null), null);
        return Unit.INSTANCE;
    }
}
