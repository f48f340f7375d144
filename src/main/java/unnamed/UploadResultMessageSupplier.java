/*
 * Builds upload log lines from target, whose type depends on the variant. Variant 0 needs a
 * ServerResponse, and variants 1 and 2 need an UploadFile. Giving a variant the wrong type fails
 * with a ClassCastException when invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.gotev.uploadservice.data.UploadFile;
import net.gotev.uploadservice.network.ServerResponse;

public final class UploadResultMessageSupplier extends Lambda<String> implements Function0<String> {
    // selects which of the merged lambda bodies invoke() runs
    public final int variant;
    public final Object target;

    public UploadResultMessageSupplier(int selector, Object owner) {
        super(0);
        this.variant = selector;
        this.target = owner;
    }

    @Override
    public final String invoke() {
        String invoke;
        int selector = this.variant;
        if (selector == 0) {
            // The word "completed" or "error" depends only on isSuccessful().
            invoke = "upload " + (((ServerResponse) this.target).isSuccessful() ? "completed" : "error");
        } else if (selector != 1) {
            if (selector != 2) {
                // Selectors other than 0, 1 and 2 throw a NullPointerException.
                throw null;
            }
            // Variant 2 reports a failed deletion and variant 1 a successful one, and both include
            // the file's path.
            invoke = "error while deleting: " + ((UploadFile) this.target).getPath();
        } else {
            invoke = "successfully deleted: " + ((UploadFile) this.target).getPath();
        }
        return invoke;
    }
}
