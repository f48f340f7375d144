/*
 * Runs when a task row on the tree plant page is clicked. It reads the task at the holder's
 * current layout position and records that position on the activity. If the task needs login and
 * no token is held, it sends the user to login. Otherwise it routes on bottonType, and every path
 * ends in exactly one navigate call.
 */
package d.a.a.p.tree;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.open.pxt.datasource.entity.TaskEntity;
import com.open.pxt.page.tree.TreePlantActivity;

import app.core.adapter.MixedAdapter;
import app.ext.AppExtKt;
import app.state.AppState;

import unnamed.TaskJumpPostcardBinder;

import java.util.Objects;

/**
 * Task click action of the tree plant page: asks for login when needed, then routes by
 * the task's button type ("1" = web page, "2" = jump url, "4" = advertisement).
 */
public final class TaskClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final MixedAdapter.ItemViewHolder holder;
    public final TreePlantActivity.TaskItemBindAction listener;

    @Override
    public Unit invoke() {
        final TaskEntity taskEntity = (TaskEntity) this.listener.adapter.getItem(this.holder.getLayoutPosition());
        TreePlantActivity treePlantActivity = this.listener.activity;
        int defaultIndex = TreePlantActivity.DEFAULT_INDEX;
        // clickPosition is written before any routing, including the login redirect, so the
        // activity holds the clicked row whichever branch runs.
        treePlantActivity.clickPosition = this.holder.getLayoutPosition();
        TreePlantActivity plantActivity = this.listener.activity;
        this.holder.getLayoutPosition();
        Objects.requireNonNull(plantActivity);
        if (taskEntity.isRequireLogin()) {
            AppState appState = AppState.INSTANCE;
            String loginToken = AppState.token;
            // Null and empty tokens both count as logged out. The click then only opens login and
            // skips the task itself.
            if (loginToken == null || loginToken.length() == 0) {
                AppExtKt.navigate(plantActivity, "/app/login");
                return Unit.INSTANCE;
            }
        }
        String bottonType = taskEntity.getBottonType();
        if (bottonType != null) {
            // The hashCode of a one-character string is that character's code, so 49, 50 and 52
            // pick "1", "2" and "4". equals then confirms the match.
            int hashCode = bottonType.hashCode();
            if (hashCode != 49) {
                if (hashCode == 50) {
                    if (bottonType.equals("2")) {
                        String jumpUrl = taskEntity.getJumpUrl();
                        // A "2" task without a jump url falls back to the development page route.
                        if (jumpUrl == null) {
                            jumpUrl = "/app/development";
                        }
                        AppExtKt.navigate(plantActivity, jumpUrl, 3000);
                        return Unit.INSTANCE;
                    }
                } else if (hashCode == 52 && bottonType.equals("4")) {
                    AppExtKt.navigate(plantActivity, "/app/common/ad", 1000, new TaskJumpPostcardBinder(1, taskEntity));
                    return Unit.INSTANCE;
                }
            } else if (bottonType.equals("1")) {
                AppExtKt.navigate(plantActivity, "/app/common/webView", 3000, new TaskJumpPostcardBinder(0, taskEntity));
                return Unit.INSTANCE;
            }
        }
        // Reached for a null or unmatched type, such as "3", and for a hash match whose equals
        // check fails.
        AppExtKt.navigate(plantActivity, "/app/development");
        return Unit.INSTANCE;
    }

    public TaskClickAction(TreePlantActivity.TaskItemBindAction listener, MixedAdapter.ItemViewHolder holder) {
        super(0);
        this.listener = listener;
        this.holder = holder;
    }
}
