/*
 * Shows a toast on the activity of a PermissionRequestAction when the user denies permissions. The
 * request argument is only null-checked. Variant 0 gives a plain denial notice, and variant 1's
 * text also tells the user to turn the permissions on in settings.
 */
package unnamed;

import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest;
import app.ext.AppExtKt;
import app.page.main.PermissionRequestAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionDeniedNotifier extends Lambda<Unit> implements Function1<QuickPermissionsRequest, Unit> {
    // selects which of the merged lambda bodies invoke() runs
    public final int variant;
    /**
     * This is cast to PermissionRequestAction in both branches, and only its activity is used as
     * the toast context.
     */
    public final Object target;

    public PermissionDeniedNotifier(int selector, Object owner) {
        super(1);
        this.variant = selector;
        this.target = owner;
    }

    @Override
    public final Unit invoke(QuickPermissionsRequest permissionRequest) {
        Unit result;
        int selector = this.variant;
        if (selector == 0) {
            // A null request throws here, before any toast is shown.
            Intrinsics.checkNotNullParameter(permissionRequest, "it");
            AppExtKt.toast(((PermissionRequestAction) this.target).activity, "您拒绝了相关权限，部分功能将无法正常运行");
            result = Unit.INSTANCE;
        } else if (selector != 1) {
            // Selectors other than 0 and 1 throw a NullPointerException.
            throw null;
        } else {
            Intrinsics.checkNotNullParameter(permissionRequest, "it");
            AppExtKt.toast(((PermissionRequestAction) this.target).activity, "您拒绝了相关权限，部分功能将无法正常运行，请到设置中打开");
            result = Unit.INSTANCE;
        }
        return result;
    }
}
