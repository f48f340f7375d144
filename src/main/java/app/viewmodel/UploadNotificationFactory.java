/*
 * Builds the upload service's notification settings for one upload id, using the stored activity
 * as context and ignoring the context argument. It makes four status configs, for progress,
 * success, error and cancel. Each one takes the app label as its title and the stored pending
 * intent as its click action, and only the progress config carries a cancel button. The package
 * name and the four configs are then packed into one UploadNotificationConfig.
 */
package app.viewmodel;

import android.app.PendingIntent;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.open.pxt.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.gotev.uploadservice.data.UploadNotificationAction;
import net.gotev.uploadservice.data.UploadNotificationConfig;
import net.gotev.uploadservice.data.UploadNotificationStatusConfig;
import net.gotev.uploadservice.extensions.ContextExtensionsKt;

public final class UploadNotificationFactory extends Lambda<UploadNotificationConfig> implements Function2<Context, String, UploadNotificationConfig> {
    public final AppCompatActivity activity;
    public final PendingIntent pendingIntent;

    @Override
    public UploadNotificationConfig invoke(Context context, String uploadId) {
        Intrinsics.checkNotNullParameter(context, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(uploadId, "uploadId");
        Context activityContext = this.activity;
        PendingIntent clickIntent = this.pendingIntent;
        Intrinsics.checkNotNullParameter(activityContext, "$this$uploadNotificationConfig");
        // This one empty list serves as the action list of the success, error and cancelled
        // configs.
        ArrayList noActions = new ArrayList(1);
        String cancelText = activityContext.getString(R.string.upload_status_cancel);
        Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.upload_status_cancel)");
        // The cancel intent is built from this upload id, and its label comes from the cancel
        // string.
        UploadNotificationAction cancelAction = new UploadNotificationAction(R.drawable.ic_upload_cancelled, cancelText, ContextExtensionsKt.getCancelUploadIntent(activityContext, uploadId));
        String progressTitle = activityContext.getString(activityContext.getApplicationInfo().labelRes);
        Intrinsics.checkNotNullExpressionValue(progressTitle, "getString(applicationInfo.labelRes)");
        // The upload id is appended right after the progress string with no separator, so a string
        // P and id 42 give P42.
        String progressText = activityContext.getString(R.string.upload_status_progress) + uploadId;
        ArrayList progressActions = CollectionsKt.arrayListOf(cancelAction);
        // The icon and trailing arguments are the same for every status; only this progress config
        // gets the cancel action.
        UploadNotificationStatusConfig progressConfig = new UploadNotificationStatusConfig(progressTitle, progressText, android.R.drawable.ic_menu_upload, 0, null, clickIntent, progressActions, true, true, null);
        String successTitle = activityContext.getString(activityContext.getApplicationInfo().labelRes);
        Intrinsics.checkNotNullExpressionValue(successTitle, "getString(applicationInfo.labelRes)");
        // Here the id comes first and the success string follows it, the reverse of the progress
        // text.
        UploadNotificationStatusConfig successConfig = new UploadNotificationStatusConfig(successTitle, uploadId + activityContext.getString(R.string.upload_status_success), android.R.drawable.ic_menu_upload, 0, null, clickIntent, noActions, true, true, null);
        String errorTitle = activityContext.getString(activityContext.getApplicationInfo().labelRes);
        Intrinsics.checkNotNullExpressionValue(errorTitle, "getString(applicationInfo.labelRes)");
        String errorText = activityContext.getString(R.string.upload_status_error);
        Intrinsics.checkNotNullExpressionValue(errorText, "getString(R.string.upload_status_error)");
        UploadNotificationStatusConfig errorConfig = new UploadNotificationStatusConfig(errorTitle, errorText, android.R.drawable.ic_menu_upload, 0, null, clickIntent, noActions, true, true, null);
        String cancelledTitle = activityContext.getString(activityContext.getApplicationInfo().labelRes);
        Intrinsics.checkNotNullExpressionValue(cancelledTitle, "getString(applicationInfo.labelRes)");
        // The cancelled message reuses the string used for the cancel button's label.
        String cancelledText = activityContext.getString(R.string.upload_status_cancel);
        Intrinsics.checkNotNullExpressionValue(cancelledText, "getString(R.string.upload_status_cancel)");
        UploadNotificationStatusConfig cancelledConfig = new UploadNotificationStatusConfig(cancelledTitle, cancelledText, android.R.drawable.ic_menu_upload, 0, null, clickIntent, noActions, true, true, null);
        String packageName = activityContext.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
        // The package name is passed as the config's first argument.
        return new UploadNotificationConfig(packageName, true, progressConfig, successConfig, errorConfig, cancelledConfig);
    }

    /**
     * The activity is kept as the context for every string lookup, and the intent as each status's
     * click action.
     */
    public UploadNotificationFactory(AppCompatActivity activity, PendingIntent clickIntent, Map map, List list, Map map2) {
        super(2);
        this.activity = activity;
        this.pendingIntent = clickIntent;
    }
}
