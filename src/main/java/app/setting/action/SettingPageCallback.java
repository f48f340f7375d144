/*
 * Single-method callback interface that is handed the SettingActivity instance.
 */
package app.setting.action;

import com.open.pxt.page.setting.SettingActivity;

public interface SettingPageCallback {
    void onSettingPageReady(SettingActivity activity);
}
