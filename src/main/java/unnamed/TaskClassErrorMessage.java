package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.gotev.uploadservice.data.UploadTaskParameters;

/**
 * Error text for a bad task class, built from the taskClass of UploadTaskParameters. Variant 0 is
 * used when the class does not extend UploadTask, and variant 1 when it does not exist.
 */
public final class TaskClassErrorMessage extends Lambda<String> implements Function0<String> {
    // selects which of the merged lambda bodies invoke() runs
    public final int variant;
    public final Object target;

    public TaskClassErrorMessage(int selector, Object owner) {
        super(0);
        this.variant = selector;
        this.target = owner;
    }

    @Override
    public final String invoke() {
        String invoke;
        int selector = this.variant;
        // Concatenation turns a null taskClass into the text "null".
        if (selector == 0) {
            invoke = "Error while instantiating new task. " + ((UploadTaskParameters) this.target).getTaskClass() + " does not extend UploadTask.";
        } else if (selector != 1) {
            throw null;
        } else {
            invoke = "Error while instantiating new task. " + ((UploadTaskParameters) this.target).getTaskClass() + " does not exist.";
        }
        return invoke;
    }
}
