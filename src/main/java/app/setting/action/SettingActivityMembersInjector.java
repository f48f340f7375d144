/*
 * Hands SettingActivity to its generated component once the activity's context is available. It
 * casts the component to SettingPageCallback and calls onSettingPageReady. The injected flag is
 * set before that call, so the callback runs at most once per activity.
 */
package app.setting.action;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.setting.Hilt_SettingActivity;
import com.open.pxt.page.setting.SettingActivity;

public class SettingActivityMembersInjector implements OnContextAvailableListener {
    public final Hilt_SettingActivity activity;

    public SettingActivityMembersInjector(Hilt_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((SettingPageCallback) this.activity.generatedComponent()).onSettingPageReady((SettingActivity) this.activity);
        }

    }
}
