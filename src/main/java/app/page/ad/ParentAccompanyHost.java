package app.page.ad;

import com.open.pxt.page.jigsaw.ParentAccompanyActivity;

/**
 * The parent accompany page as its ad navigator holds it.
 */
public final class ParentAccompanyHost {
    /**
     * Final, so the holder always refers to the activity it was built with.
     */
    public final ParentAccompanyActivity activity;

    public ParentAccompanyHost(ParentAccompanyActivity activity) {
        this.activity = activity;
    }
}
