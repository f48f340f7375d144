/*
 * Supplies fixed log texts about the foreground notification. Variant 0 reports that the held
 * notification was released, and variant 1 reports stopping after all tasks completed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForegroundStatusMessage extends Lambda<String> implements Function0<String> {
    /**
     * These are shared stateless instances, so callers never need a new supplier for either
     * message.
     */
    public static final ForegroundStatusMessage unholdedMessage = new ForegroundStatusMessage(0);
    public static final ForegroundStatusMessage completedMessage = new ForegroundStatusMessage(1);
    // selects which of the merged lambda bodies invoke() runs
    public final int variant;

    public ForegroundStatusMessage(int selector) {
        super(0);
        this.variant = selector;
    }

    @Override
    public final String invoke() {
        String invoke;
        int selector = this.variant;
        if (selector == 0) {
            invoke = "now un-holded foreground notification";
        } else if (selector != 1) {
            // Any other selector throws a NullPointerException through throw null.
            throw null;
        } else {
            invoke = "All tasks completed, stopping foreground execution";
        }
        return invoke;
    }
}
