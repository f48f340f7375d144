package app.splash.ad;

import com.open.pxt.page.common.AppAdActivity;

/**
 * The ad page as its result callbacks hold it.
 */
public final class AdHolder {
    /**
     * Final, so the holder always refers to the activity it was built with.
     */
    public final AppAdActivity activity;

    public AdHolder(AppAdActivity activity) {
        this.activity = activity;
    }
}
