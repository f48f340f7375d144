/*
 * Handles a click on a setting row. A route that is present and non-empty takes priority and is
 * opened. Without one, the row's title is compared in turn with three string resources. A match
 * starts cache clearing, opens the system notification settings for this app, or flips the
 * punch-clock preference and refreshes the first row. A row matching none of these is ignored. The
 * handler keeps the row adapter and the SettingActivity it was built with, and returns Unit as a
 * Kotlin three-argument function.
 */
package app.setting.action;

import android.content.Intent;
import android.os.Build;

import com.open.pxt.R;
import com.open.pxt.base.page.BaseActivity;
import com.open.pxt.datasource.entity.SettingEntity;
import com.open.pxt.page.setting.SettingActivity;

import app.core.adapter.MixedAdapter;
import app.ext.AppExtKt;
import app.history.ui.SettingRowAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.util.Objects;

/**
 * Item click handler of the setting list: opens the item's route, or handles the
 * clear-cache, push-settings and notification-toggle entries by title.
 */
public final class SettingItemClickHandler extends Lambda<Unit> implements Function3<MixedAdapter<SettingEntity>.ItemViewHolder, Integer, SettingEntity, Unit> {
    public final SettingRowAdapter adapter;
    public final SettingActivity host;

    public SettingItemClickHandler(SettingRowAdapter adapter, SettingActivity host) {
        super(3);
        this.adapter = adapter;
        this.host = host;
    }

    @Override
    public Unit invoke(MixedAdapter<SettingEntity>.ItemViewHolder view, Integer position, SettingEntity data) {
        position.intValue();
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(data, "data");
        String route = data.getRoute();
        // An empty route counts the same as a null one, so a row with "" falls through to the
        // title checks. Titles are matched against resource text, so a row reaches a branch only
        // when its title equals that resource string.
        if (route != null && route.length() != 0) {
            AppExtKt.navigate(this.host, data.getRoute());
        } else if (Intrinsics.areEqual(data.getTitle(), this.host.getString(R.string.setting_clear))) {
            SettingActivity settingActivity = this.host;
            Objects.requireNonNull(settingActivity);
            // Cache clearing is handed to the activity's launchWithScope as a
            // ClearCacheSuspendAction bound to that same activity. requireNonNull throws if host
            // is null.
            settingActivity.launchWithScope(new ClearCacheSuspendAction(settingActivity, null));
        } else if (Intrinsics.areEqual(data.getTitle(), this.host.getString(R.string.setting_push))) {
            SettingActivity settingActivity = this.host;
            Intrinsics.checkNotNullParameter(settingActivity, "$this$gotoNotificationSettingPage");
            Intent intent = new Intent();
            int sdkInt = Build.VERSION.SDK_INT;
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            Intent result;
            String expression;
            // From API 26 (O) the package name goes in the platform's APP_PACKAGE extra. Older
            // releases instead get both app_package and app_uid. For example, API 25 sends the
            // package name and the app's uid.
            if (sdkInt >= Build.VERSION_CODES.O) {
                result = intent.putExtra("android.provider.extra.APP_PACKAGE", settingActivity.getPackageName());
                expression = "intent.putExtra(\"android\u2026PP_PACKAGE\", packageName)";
            } else {
                intent.putExtra("app_package", settingActivity.getPackageName());
                result = intent.putExtra("app_uid", settingActivity.getApplicationInfo().uid);
                expression = "intent.putExtra(\"app_uid\", applicationInfo.uid)";
            }
            Intrinsics.checkNotNullExpressionValue(result, expression);
            // The system settings screen is started as a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            settingActivity.startActivity(intent, null);
        } else if (Intrinsics.areEqual(data.getTitle(), this.host.getString(R.string.setting_notification))) {
            SettingActivity settingActivity = this.host;
            ReadWriteProperty pref = settingActivity.punchClockPref;
            KProperty[] properties = SettingActivity.delegatedProperties;
            // Toggle: read the delegated preference, negate it, and write it back. For example, a
            // stored true becomes false.
            boolean punchClockOn = !(Boolean) pref.getValue(settingActivity, properties[0]);
            settingActivity.punchClockPref.setValue(settingActivity, properties[0], punchClockOn);
            // The value is read again from the preference, copied into the adapter's item 0, and
            // only position 0 is redrawn. The checked state therefore lands on whichever row is
            // first.
            SettingEntity firstItem = (SettingEntity) this.adapter.getItem(0);
            firstItem.setChecked((Boolean) settingActivity.punchClockPref.getValue(settingActivity, properties[0]));
            this.adapter.notifyItemChanged(0);
        }
        return Unit.INSTANCE;
    }
}
