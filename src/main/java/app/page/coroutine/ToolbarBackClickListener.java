/*
 * Routes a click on any view it is attached to into the held activity's onBackPressed, giving the
 * same handling as the back key.
 */
package app.page.coroutine;

import android.view.View;

import com.open.pxt.base.page.BaseToolbarActivity;

public final class ToolbarBackClickListener implements View.OnClickListener {
    public final BaseToolbarActivity activity;

    public ToolbarBackClickListener(BaseToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
