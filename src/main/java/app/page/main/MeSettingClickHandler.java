/*
 * Handles a click on one settings row in MeFragment's list. If the entry has a non-empty route,
 * the handler navigates there. Otherwise it compares the entry's title with two localized strings
 * and picks one of two actions: open a QQ chat with the stored contact number, or ask MainActivity
 * to check for a new version. A row that matches none of these does nothing and still returns
 * Unit.
 */
package app.page.main;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.core.adapter.MixedAdapter;
import app.core.base.util.PreferenceHelper;
import app.ext.AppExtKt;

import com.open.pxt.R;
import com.open.pxt.datasource.entity.SettingEntity;
import com.open.pxt.page.main.MainActivity;
import com.open.pxt.page.main.MeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MeSettingClickHandler extends Lambda<Unit> implements Function3<MixedAdapter<SettingEntity>.ItemViewHolder, Integer, SettingEntity, Unit> {
    public final MeFragment host;

    public MeSettingClickHandler(MeFragment host) {
        super(3);
        this.host = host;
    }

    @Override
    public Unit invoke(MixedAdapter<SettingEntity>.ItemViewHolder viewHolder, Integer pos, SettingEntity settingEntity) {
        Intrinsics.checkNotNullParameter(viewHolder, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(settingEntity, "data");
        Fragment meFragment = this.host;
        String route = settingEntity.getRoute();
        // The route check comes before the title checks, and an empty route counts the same as a
        // null one.
        if (!(route == null || route.length() == 0)) {
            AppExtKt.navigate(meFragment, settingEntity.getRoute());
        } else if (Intrinsics.areEqual(settingEntity.getTitle(), meFragment.getString(R.string.setting_contact))) {
            try {
                String contactQq = PreferenceHelper.getString("contact_qq", "");
                // The stored contact defaults to an empty string, and an empty value skips the
                // chat without any toast.
                if (contactQq.length() > 0) {
                    String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + contactQq;
                    meFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(qqUrl)));
                }
            } catch (Exception e) {
                // This runs when starting the view intent throws, for example when no installed
                // app handles the chat scheme. The user sees a toast instead of a crash.
                String qqTip = meFragment.getString(R.string.uninstall_qq_tip);
                Intrinsics.checkNotNullExpressionValue(qqTip, "getString(R.string.uninstall_qq_tip)");
                AppExtKt.toast(meFragment, qqTip);
            }
        } else if (Intrinsics.areEqual(settingEntity.getTitle(), meFragment.getString(R.string.setting_upgrade))) {
            ((MainActivity) meFragment.requireActivity()).checkVersion(true);
        }
        return Unit.INSTANCE;
    }
}
