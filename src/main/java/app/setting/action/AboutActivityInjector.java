package app.setting.action;

import com.open.pxt.page.setting.AboutActivity;

/**
 * Declares the one hook that performs member injection on an AboutActivity.
 */
public interface AboutActivityInjector {
    void injectAboutActivity(AboutActivity activity);
}
