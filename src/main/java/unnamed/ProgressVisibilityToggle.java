/*
 * Shows or hides the progress bar of the login dialog's activity. Variant 0 makes pbProgress
 * visible and variant 1 sets it to GONE. The view is looked up through findViewCached on every
 * call.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import app.component.ViewIds;
import app.ui.login.LoginDialogConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressVisibilityToggle extends Lambda<Unit> implements Function0<Unit> {
    // selects which of the merged lambda bodies invoke() runs
    public final int variant;
    public final Object target;

    public ProgressVisibilityToggle(int selector, Object owner) {
        super(0);
        this.variant = selector;
        this.target = owner;
    }

    @Override
    public final Unit invoke() {
        Unit result;
        int selector = this.variant;
        if (selector == 0) {
            // If findViewCached returns null, the check below throws at once instead of failing
            // later inside setVisibility.
            ProgressBar progressBar = (ProgressBar) ((LoginDialogConfig) this.target).activity.findViewCached(ViewIds.pbProgress);
            Intrinsics.checkNotNullExpressionValue(progressBar, "pbProgress");
            progressBar.setVisibility(View.VISIBLE);
            result = Unit.INSTANCE;
        } else if (selector != 1) {
            // Any selector other than 0 or 1 throws a NullPointerException.
            throw null;
        } else {
            ProgressBar progressView = (ProgressBar) ((LoginDialogConfig) this.target).activity.findViewCached(ViewIds.pbProgress);
            Intrinsics.checkNotNullExpressionValue(progressView, "pbProgress");
            // GONE, unlike INVISIBLE, also removes the bar from layout, so it takes no space while
            // hidden.
            progressView.setVisibility(View.GONE);
            result = Unit.INSTANCE;
        }
        return result;
    }
}
