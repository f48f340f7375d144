/*
 * Error callback for the login request set up by LoginDialogConfig. Given a ProgressEvent, it
 * hides the LoginActivity's pbProgress bar by setting it to View.GONE, and returns Unit.
 */
package app.ui.login;

import app.component.ViewIds;
import android.view.View;
import android.widget.ProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.open.pxt.social.core.request.progress.ProgressEvent;

public final class ProgressHideAction extends Lambda<Unit> implements Function1<ProgressEvent, Unit> {
    public final LoginDialogConfig config;

    public ProgressHideAction(LoginDialogConfig loginDialogConfig) {
        super(1);
        this.config = loginDialogConfig;
    }

    @Override
    public Unit invoke(ProgressEvent event) {
        Intrinsics.checkNotNullParameter(event, "it");
        // The bar is reached through the config's activity. If findCachedView returns null,
        // Kotlin's expression check throws with the name pbProgress.
        ProgressBar progressBar = (ProgressBar) this.config.activity.findCachedView(ViewIds.pbProgress);
        Intrinsics.checkNotNullExpressionValue(progressBar, "pbProgress");
        // Only the progress bar is touched here, and the error itself is ignored.
        progressBar.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
