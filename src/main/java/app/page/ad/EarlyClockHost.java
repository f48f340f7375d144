package app.page.ad;

import com.open.pxt.page.jigsaw.EarlyClockActivity;

/**
 * The early clock page as its ad navigator holds it.
 */
public final class EarlyClockHost {
    /**
     * Final, so the holder always refers to the activity it was built with.
     */
    public final EarlyClockActivity activity;

    public EarlyClockHost(EarlyClockActivity activity) {
        this.activity = activity;
    }
}
