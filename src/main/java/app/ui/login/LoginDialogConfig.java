/*
 * Sets up the callbacks of a social-login ResultBuilder for a LoginActivity and a given login
 * type. Start and finish each get a ProgressVisibilityToggle, tagged 0 and 1. Errors get a
 * ProgressHideAction and success gets a LoginResultHandler. Each callback keeps a reference to
 * this object and reads the activity and the login type from it.
 */
package app.ui.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.open.pxt.page.login.LoginActivity;

import com.open.pxt.social.core.request.result.ResultBuilder;
import unnamed.ProgressVisibilityToggle;

public final class LoginDialogConfig extends Lambda<Unit> implements Function1<ResultBuilder, Unit> {
    public final LoginActivity activity;
    /**
     * Passed through to LoginResultHandler, where the value 33 selects the access-token path.
     */
    public final int loginType;

    public LoginDialogConfig(LoginActivity loginActivity, int type) {
        super(1);
        this.activity = loginActivity;
        this.loginType = type;
    }

    @Override
    public Unit invoke(ResultBuilder resultBuilder) {
        Intrinsics.checkNotNullParameter(resultBuilder, "$receiver");
        resultBuilder.onStart(new ProgressVisibilityToggle(0, this));
        resultBuilder.onFinish(new ProgressVisibilityToggle(1, this));
        resultBuilder.onError(new ProgressHideAction(this));
        resultBuilder.onSuccess(new LoginResultHandler(this));
        return Unit.INSTANCE;
    }
}
