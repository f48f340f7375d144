/*
 * Handles a failed upload on the bind-collection page by hiding the progress bar and showing a
 * fixed toast.
 */
package app.page.user;

import app.component.ViewIds;
import android.view.View;
import android.widget.ProgressBar;

import com.open.pxt.page.user.BindCollectionInfoActivity;
import app.ext.AppExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadFailureHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final BindCollectionInfoActivity activity;

    public UploadFailureHandler(BindCollectionInfoActivity bindCollectionInfoActivity) {
        super(1);
        this.activity = bindCollectionInfoActivity;
    }

    @Override
    public Unit invoke(String it) {
        // The message must be non-null but is not shown, because the toast text is fixed.
        Intrinsics.checkNotNullParameter(it, "it");
        // The progress bar is looked up through the activity's view cache.
        View progressView = (ProgressBar) this.activity.findCachedView(ViewIds.pbProgress);
        Intrinsics.checkNotNullExpressionValue(progressView, "pbProgress");
        // The bar is hidden and takes no space after the failure.
        progressView.setVisibility(View.GONE);
        AppExtKt.toast(this.activity, "上传失败");
        return Unit.INSTANCE;
    }
}
