/*
 * Reacts to a finished upload on the bind-collection page by starting the success coroutine in the
 * activity's scope. It hands the coroutine this handler rather than the upload entity.
 */
package app.page.user;

import com.open.pxt.datasource.entity.FileUploadEntity;
import com.open.pxt.page.user.BindCollectionInfoActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UploadResultHandler extends Lambda<Unit> implements Function1<FileUploadEntity, Unit> {
    public final BindCollectionInfoActivity activity;

    public UploadResultHandler(BindCollectionInfoActivity bindCollectionInfoActivity) {
        super(1);
        // The success steps reach the stored activity through this handler.
        this.activity = bindCollectionInfoActivity;
    }

    @Override
    public Unit invoke(FileUploadEntity fileUploadEntity) {
        // The success steps (BindCollectionCoroutine.kt) run in the page's default scope.
        this.activity.launchWithScope(continuation -> BindCollectionCoroutineKt.onSuccess(this, continuation));
        return Unit.INSTANCE;
    }
}
