package app.page.main;

import com.open.pxt.R;
import com.open.pxt.page.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.helper.common.tools.PermissionUtils;
import app.permission.dialog.options.PermissionDialogOptions;
import callbacks.PermissionDialogCallback;

/**
 * Requests the storage, phone-state and coarse-location permissions, showing the rationale dialog
 * wired to two callbacks.
 */
public final class PermissionRequestAction extends Lambda implements Function0<Unit> {
    public final MainActivity activity;

    public PermissionRequestAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public Object invoke() {
        // The callback's first argument picks its role, 0 or 1. Both callbacks point back to this
        // action.
        PermissionDialogCallback callback = new PermissionDialogCallback(0, this);
        String string = this.activity.getString(R.string.permission_rationale);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.permission_rationale)");
        // 70 is the default-argument mask for the options left null, and EmptyCallback means
        // nothing extra runs afterwards.
        PermissionUtils.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION"}, new PermissionDialogOptions(true, null, false, string, callback, new PermissionDialogCallback(1, this), null, 70), EmptyCallback.INSTANCE);
        return Unit.INSTANCE;
    }
}
