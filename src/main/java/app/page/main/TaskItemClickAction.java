/*
 * Handles a click on one task row in TaskFragment, reading the task at the holder's current layout
 * position. It stores that position on the adapter and sends a user without a token to login when
 * the task requires it. It then routes by button type: "1" goes to the web view with request code
 * 1002 and "4" to the ad page with request code 1003, each with a binder carrying the task. "2"
 * goes to the jump URL with the fromTask flag, and anything else opens the development page with
 * no request code.
 */
package app.page.main;

import app.core.adapter.MixedAdapter;
import app.ext.AppExtKt;
import app.state.AppState;

import com.open.pxt.datasource.entity.TaskEntity;
import com.open.pxt.page.main.TaskFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.TaskJumpPostcardBinderOther;

public final class TaskItemClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final TaskFragment fragment;
    public final MixedAdapter.ItemViewHolder holder;

    public TaskItemClickAction(TaskFragment fragment, MixedAdapter.ItemViewHolder holder) {
        super(0);
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public Unit invoke() {
        TaskEntity item = this.fragment.getAdapter().getItem(this.holder.getLayoutPosition());
        TaskFragment owner = this.fragment;
        // pendingCount receives the row position before any branch runs, so a login redirect
        // updates it too.
        owner.getAdapter().pendingCount = this.holder.getLayoutPosition();
        TaskFragment taskFragment = this.fragment;
        int layoutPosition = this.holder.getLayoutPosition();

        String defaultUrl = "/app/development";
        if (item.isRequireLogin()) {
            AppState appState = AppState.INSTANCE;
            String token = AppState.token;
            // A null token and an empty token both count as logged out.
            if (token == null || token.length() == 0) {
                String startPath = "/app/login";
                AppExtKt.navigate(taskFragment, startPath);
                return Unit.INSTANCE;
            }
        }
        String buttonType = item.getBottonType();
        if (buttonType != null) {
            // Cases 49, 50 and 52 are the hash codes of "1", "2" and "4". The equals checks reject
            // other strings that share those hashes, and such strings fall through to the default
            // route.
            switch (buttonType.hashCode()) {
                case 49: {
                    if (buttonType.equals("1")) {
                        AppExtKt.navigate(taskFragment, "/app/common/webView", 1002, new TaskJumpPostcardBinderOther(0, item));
                        return Unit.INSTANCE;
                    }
                    break;
                }
                case 50: {
                    if (buttonType.equals("2")) {
                        String jumpUrl = item.getJumpUrl();
                        // When the jump URL is null, the click opens the development page but
                        // still uses request code 1002 and sets the fromTask flag.
                        AppExtKt.navigate(taskFragment, jumpUrl != null ? jumpUrl : defaultUrl, 1002, FromTaskRouteAction.INSTANCE);
                        return Unit.INSTANCE;
                    }
                    break;
                }
                case 52: {
                    if (buttonType.equals("4")) {
                        AppExtKt.navigate(taskFragment, "/app/common/ad", 1003, new TaskJumpPostcardBinderOther(1, item));
                        return Unit.INSTANCE;
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // A null type, an unmatched type and a hash collision all reach this line, which navigates
        // without a request code or binder.
        AppExtKt.navigate(taskFragment, defaultUrl);
        return Unit.INSTANCE;
    }
}
