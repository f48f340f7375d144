/*
 * A zero-argument Kotlin function bound to MainActivity that runs a permission request through
 * QuickPermissions. It asks for write-external-storage, read-phone-state and coarse-location
 * permissions together. It passes the activity's permission_rationale text and two
 * PermissionDeniedNotifier callbacks in the options. The activity must be able to resolve that
 * string resource, or Kotlin's null check throws before the request starts.
 */
package app.page.main;

import com.open.pxt.R;
import com.open.pxt.page.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.livinglifetechway.quickpermissions_kotlin.QuickPermissionsKt;
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions;
import unnamed.PermissionDeniedNotifier;

public final class PermissionRequestAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity activity;

    public PermissionRequestAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public Unit invoke() {
        // Both notifiers hold this action, so through it they can reach the activity that made the
        // request.
        PermissionDeniedNotifier callback = new PermissionDeniedNotifier(0, this);
        String string = this.activity.getString(R.string.permission_rationale);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.permission_rationale)");
        // Callback 0 answers a denial and 1 a permanent one, and EmptyCallback means
        // nothing extra runs afterwards.
        QuickPermissionsKt.runWithPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION"}, new QuickPermissionsOptions(true, "", true, string, callback, new PermissionDeniedNotifier(1, this), null), EmptyCallback.INSTANCE);
        return Unit.INSTANCE;
    }
}
