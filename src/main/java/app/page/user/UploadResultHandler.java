package app.page.user;

import com.open.pxt.base.page.BaseActivity;
import com.open.pxt.datasource.entity.FileUploadEntity;
import com.open.pxt.page.user.BindCollectionInfoActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after a file upload result arrives and starts the follow-up task in the activity's scope.
 */
public final class UploadResultHandler extends Lambda implements Function1<FileUploadEntity, Unit> {
    public final BindCollectionInfoActivity activity;

    public UploadResultHandler(BindCollectionInfoActivity bindCollectionInfoActivity) {
        super(1);
        this.activity = bindCollectionInfoActivity;
    }

    @Override
    public Unit invoke(FileUploadEntity fileUploadEntity) {
        // The 1 marks the first argument as defaulted, so the null is not used as given.
        BaseActivity.launchWithScope$default(this.activity, null, new UploadImageTask(this, null), 1, null);
        return Unit.INSTANCE;
    }
}
