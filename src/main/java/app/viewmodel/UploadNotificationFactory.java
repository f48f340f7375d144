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
    public UploadNotificationConfig invoke(Context context, String str) {
        // The context argument is ignored; strings and the package name come from the stored
        // activity.
        Intrinsics.checkNotNullParameter(context, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(str, "uploadId");
        Context context2 = this.activity;
        PendingIntent pendingIntent2 = this.pendingIntent;
        Intrinsics.checkNotNullParameter(context2, "$this$uploadNotificationConfig");
        Intrinsics.checkNotNullParameter(str, "uploadId");
        ArrayList arrayList = new ArrayList(1);
        String string = context2.getString(R.string.upload_status_cancel);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.upload_status_cancel)");
        // The cancel action is only put on the progress notification; the other three states get
        // the empty list.
        UploadNotificationAction uploadNotificationAction = new UploadNotificationAction(R.drawable.ic_upload_cancelled, string, ContextExtensionsKt.getCancelUploadIntent(context2, str));
        String string2 = context2.getString(context2.getApplicationInfo().labelRes);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(applicationInfo.labelRes)");
        // The upload id follows the progress text, while for success below it comes before the
        // text.
        String stringPlus = context2.getString(R.string.upload_status_progress) + str;
        ArrayList arrayList2 = CollectionsKt.arrayListOf(uploadNotificationAction);
        UploadNotificationStatusConfig uploadNotificationStatusConfig = new UploadNotificationStatusConfig(string2, stringPlus, android.R.drawable.ic_menu_upload, 0, null, pendingIntent2, arrayList2, true, true, null);
        String string3 = context2.getString(context2.getApplicationInfo().labelRes);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(applicationInfo.labelRes)");
        UploadNotificationStatusConfig uploadNotificationStatusConfig2 = new UploadNotificationStatusConfig(string3, str + context2.getString(R.string.upload_status_success), android.R.drawable.ic_menu_upload, 0, null, pendingIntent2, arrayList, true, true, null);
        String string4 = context2.getString(context2.getApplicationInfo().labelRes);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(applicationInfo.labelRes)");
        String string5 = context2.getString(R.string.upload_status_error);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.upload_status_error)");
        UploadNotificationStatusConfig uploadNotificationStatusConfig3 = new UploadNotificationStatusConfig(string4, string5, android.R.drawable.ic_menu_upload, 0, null, pendingIntent2, arrayList, true, true, null);
        String string6 = context2.getString(context2.getApplicationInfo().labelRes);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(applicationInfo.labelRes)");
        String string7 = context2.getString(R.string.upload_status_cancel);
        Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.upload_status_cancel)");
        UploadNotificationStatusConfig uploadNotificationStatusConfig4 = new UploadNotificationStatusConfig(string6, string7, android.R.drawable.ic_menu_upload, 0, null, pendingIntent2, arrayList, true, true, null);
        String packageName = context2.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
        return new UploadNotificationConfig(packageName, true, uploadNotificationStatusConfig, uploadNotificationStatusConfig2, uploadNotificationStatusConfig3, uploadNotificationStatusConfig4);
    }

    /**
     * Only the activity and pending intent are kept; the maps and list are accepted but not
     * stored.
     */
    public UploadNotificationFactory(AppCompatActivity appCompatActivity, PendingIntent pendingIntent2, Map map, List list, Map map2) {
        super(2);
        this.activity = appCompatActivity;
        this.pendingIntent = pendingIntent2;
    }
}
