/*
 * Handles a click on a task row in MeFragment's task list. It stores the clicked position on the
 * TaskAdapter and sends a user without a token to login when the task requires it. It then routes
 * by the task's button type: "1" goes to the web view and "4" goes to the ad page, each with a
 * request code and a binder that carries the task. "2" goes to the task's jump URL, and any other
 * value goes to the development page.
 */
package app.page.main;

import app.core.adapter.MixedAdapter;
import app.ext.AppExtKt;
import app.history.ui.TaskAdapter;
import app.state.AppState;

import com.open.pxt.datasource.entity.TaskEntity;
import com.open.pxt.page.main.MeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.TaskJumpPostcardBinderExtra;

public final class MeTaskClickHandler extends Lambda<Unit> implements Function3<MixedAdapter<TaskEntity>.ItemViewHolder, Integer, TaskEntity, Unit> {
    /**
     * The adapter whose pendingPosition field receives the clicked row index.
     */
    public final TaskAdapter positionHolder;
    public final MeFragment host;

    public MeTaskClickHandler(TaskAdapter positionHolder, MeFragment host) {
        super(3);
        this.positionHolder = positionHolder;
        this.host = host;
    }

    @Override
    public Unit invoke(MixedAdapter<TaskEntity>.ItemViewHolder itemViewHolder, Integer pos, TaskEntity taskEntity) {
        int intValue = pos.intValue();
        Intrinsics.checkNotNullParameter(itemViewHolder, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(taskEntity, "data");
        // This is set before any branch runs, so it changes even when the click only leads to the
        // login page.
        this.positionHolder.pendingPosition = intValue;
        MeFragment meFragment = this.host;
        String route = "/app/development";
        if (taskEntity.isRequireLogin()) {
            AppState appState = AppState.INSTANCE;
            String token = AppState.token;
            // A null token and an empty token both count as logged out. Tasks that do not require
            // login skip this check.
            if (token == null || token.length() == 0) {
                AppExtKt.navigate(meFragment, "/app/login");
                return Unit.INSTANCE;
            }
        }
        String bottonType = taskEntity.getBottonType();
        if (bottonType != null) {
            // Comparing the hash code and then calling equals works like a string switch: 49, 50
            // and 52 are the hash codes of "1", "2" and "4".
            int hashCode = bottonType.hashCode();
            if (hashCode == 49) {
                if (bottonType.equals("1")) {
                    AppExtKt.navigate(meFragment, "/app/common/webView", 1004, new TaskJumpPostcardBinderExtra(0, taskEntity));
                    return Unit.INSTANCE;
                }
            } else if (hashCode != 50) {
                // Type "4" opens the ad page with request code 1005, which MeFragment waits for.
                if (hashCode == 52 && bottonType.equals("4")) {
                    AppExtKt.navigate(meFragment, "/app/common/ad", 1005, new TaskJumpPostcardBinderExtra(1, taskEntity));
                    return Unit.INSTANCE;
                }
            } else if (bottonType.equals("2")) {
                String jumpUrl = taskEntity.getJumpUrl();
                // A null jump URL keeps the default development route, while type "2" still passes
                // request code 1004.
                if (jumpUrl != null) {
                    route = jumpUrl;
                }
            }
        }
        // Null, unknown types and type "2" all end here; only type "2" passes request code 1004, and none passes a binder
        // or extras.
        AppExtKt.navigate(meFragment, route, "2".equals(bottonType) ? 1004 : null);
        return Unit.INSTANCE;
    }
}
