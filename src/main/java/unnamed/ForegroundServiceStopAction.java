/*
 * Ends the SocialSdk foreground work tied to the activity held in target. Both variants first
 * notify the current task's callbacks, variant 0 through onStop and variant 1 through onComplete.
 * They then stop the service for that activity and clear SocialSdk.foregroundActivity and
 * SocialSdk.currentTask. Each link in the chain currentTask, callbacks, hook may be null, and a
 * null link skips the notification without skipping the shutdown.
 */
package unnamed;

import android.app.Activity;

import com.open.pxt.social.core.ServiceConfig;
import com.open.pxt.social.core.SocialSdk;
import com.open.pxt.social.core.share.task.TaskCallbacks;
import com.open.pxt.social.core.share.task.TaskWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForegroundServiceStopAction extends Lambda<Unit> implements Function0<Unit> {
    // selects which of the merged lambda bodies invoke() runs
    public final int variant;
    /**
     * This must be an Activity, because both branches cast it to one for stopService.
     */
    public final Object target;

    public ForegroundServiceStopAction(int selector, Object owner) {
        super(0);
        this.variant = selector;
        this.target = owner;
    }

    @Override
    public final Unit invoke() {
        Unit result;
        int selector = this.variant;
        if (selector == 0) {
            SocialSdk socialSdk = SocialSdk.instance;
            TaskWrapper taskWrapper = SocialSdk.currentTask;
            if (taskWrapper != null) {
                TaskCallbacks callbacks = taskWrapper.getCallbacks();
                if (callbacks != null) {
                    // The hook is read while currentTask is still set, and clearing the task first
                    // would skip the notification.
                    Function0<Unit> onStop = callbacks.onStop;
                    if (onStop != null) {
                        onStop.invoke();
                    }
                }
            }
            socialSdk.stopService((Activity) this.target);
            SocialSdk.foregroundActivity = null;
            ServiceConfig serviceConfig = SocialSdk.config;
            // Because the task is cleared here, a second invoke finds null and skips the hook, but
            // it still calls stopService again.
            SocialSdk.currentTask = null;
            result = Unit.INSTANCE;
        } else if (selector != 1) {
            // Selectors other than 0 and 1 throw a NullPointerException.
            throw null;
        } else {
            SocialSdk socialSdk = SocialSdk.instance;
            TaskWrapper taskWrapper = SocialSdk.currentTask;
            if (taskWrapper != null) {
                TaskCallbacks callbacks = taskWrapper.getCallbacks();
                if (callbacks != null) {
                    Function0<Unit> onComplete = callbacks.onComplete;
                    if (onComplete != null) {
                        onComplete.invoke();
                    }
                }
            }
            socialSdk.stopService((Activity) this.target);
            SocialSdk.foregroundActivity = null;
            ServiceConfig serviceConfig2 = SocialSdk.config;
            SocialSdk.currentTask = null;
            result = Unit.INSTANCE;
        }
        return result;
    }
}
