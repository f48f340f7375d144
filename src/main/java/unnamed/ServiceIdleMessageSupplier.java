/*
 * Builds log messages for the upload service. Variant 0 reports the idle-timeout shutdown, and
 * variant 1 reports an error while dispatching an event to an observer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.gotev.uploadservice.UploadServiceConfig;

public final class ServiceIdleMessageSupplier extends Lambda<String> implements Function0<String> {
    /**
     * The two shared instances cover both valid variants.
     */
    public static final ServiceIdleMessageSupplier idleTimeoutMessage = new ServiceIdleMessageSupplier(0);
    public static final ServiceIdleMessageSupplier dispatchErrorMessage = new ServiceIdleMessageSupplier(1);
    // selects which of the merged lambda bodies invoke() runs
    public final int variant;

    public ServiceIdleMessageSupplier(int selector) {
        super(0);
        this.variant = selector;
    }

    @Override
    public final String invoke() {
        String invoke;
        int selector = this.variant;
        if (selector == 0) {
            // idleTimeoutSeconds is read on each invoke, so the text follows the current config.
            // With a value of 60 it ends "timeout of 60s has been reached".
            invoke = "Service is about to be stopped because idle timeout of " + UploadServiceConfig.idleTimeoutSeconds + "s has been reached";
        } else if (selector != 1) {
            // Other selectors throw a NullPointerException.
            throw null;
        } else {
            invoke = "error while dispatching event to observer";
        }
        return invoke;
    }
}
