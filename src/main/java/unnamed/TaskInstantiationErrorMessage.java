/*
 * Supplies fixed error texts for a failed upload task creation, one for each shared instance: an
 * invalid intent (0), missing notification config (1) and missing task parameters (2).
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskInstantiationErrorMessage extends Lambda<String> implements Function0<String> {
    /**
     * Each constant's variant matches its message, so callers choose a message by choosing an
     * instance rather than by passing a number.
     */
    public static final TaskInstantiationErrorMessage invalidIntentMessage = new TaskInstantiationErrorMessage(0);
    public static final TaskInstantiationErrorMessage missingNotificationMessage = new TaskInstantiationErrorMessage(1);
    public static final TaskInstantiationErrorMessage missingParamsMessage = new TaskInstantiationErrorMessage(2);
    // selects which of the merged lambda bodies invoke() runs
    public final int variant;

    public TaskInstantiationErrorMessage(int selector) {
        super(0);
        this.variant = selector;
    }

    @Override
    public final String invoke() {
        String invoke;
        int selector = this.variant;
        if (selector == 0) {
            invoke = "Error while instantiating new task. Invalid intent received";
        } else if (selector == 1) {
            invoke = "Error while instantiating new task. Missing notification config.";
        } else if (selector != 2) {
            throw null;
        } else {
            invoke = "Error while instantiating new task. Missing task parameters.";
        }
        return invoke;
    }
}
