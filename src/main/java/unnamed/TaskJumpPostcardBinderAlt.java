/*
 * Puts the jump URL of the TaskEntity held in target into an ARouter Postcard and returns the
 * postcard for chaining. Variant 0 stores it under "url" with null replaced by an empty string,
 * and variant 1 stores it unchanged under "type".
 */
package unnamed;

import com.alibaba.android.arouter.facade.Postcard;
import com.open.pxt.datasource.entity.TaskEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskJumpPostcardBinderAlt extends Lambda<Postcard> implements Function1<Postcard, Postcard> {
    // selects which of the merged lambda bodies invoke() runs
    public final int variant;
    public final Object target;

    public TaskJumpPostcardBinderAlt(int selector, Object owner) {
        super(1);
        this.variant = selector;
        this.target = owner;
    }

    @Override
    public final Postcard invoke(Postcard routePostcard) {
        int selector = this.variant;
        if (selector != 0) {
            if (selector != 1) {
                // Selectors other than 0 and 1 throw a NullPointerException.
                throw null;
            }
            Intrinsics.checkNotNullParameter(routePostcard, "it");
            // Unlike variant 0, this passes a null jumpUrl on as null.
            Postcard withString = routePostcard.withString("type", ((TaskEntity) this.target).getJumpUrl());
            // withString returns the postcard for chaining, and this check throws if it ever
            // returns null.
            Intrinsics.checkNotNullExpressionValue(withString, "it.withString(\"type\", jumpUrl)");
            return withString;
        }
        Intrinsics.checkNotNullParameter(routePostcard, "it");
        String jumpUrl = ((TaskEntity) this.target).getJumpUrl();
        // A task without a jump URL gets "url" set to "" rather than a null extra.
        if (jumpUrl == null) {
            jumpUrl = "";
        }
        Postcard withUrl = routePostcard.withString("url", jumpUrl);
        Intrinsics.checkNotNullExpressionValue(withUrl, "it.withString(\"url\", jumpUrl ?: \"\")");
        return withUrl;
    }
}
