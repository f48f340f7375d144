/*
 * Persists a step exception code under last_step_except_code in the LEFT_USER_SP preferences; the
 * shown callers pass an empty string to reset it.
 */
package left.user;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class StepCodeStore {
    public static final void saveLastStepCode(Context context, String code) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("LEFT_USER_SP", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sp, "context.applicationConte…Constant.LEFT_USER_SP, 0)");
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("last_step_except_code", code);
        // apply writes asynchronously, so the call returns before the value reaches disk.
        edit.apply();
    }
}
