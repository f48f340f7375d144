package unnamed;

import com.alibaba.android.arouter.facade.Postcard;
import com.open.pxt.datasource.entity.TaskEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Route Postcard builder for a TaskEntity. Variant 0 sets "url" with null turned into "", and
 * variant 1 sets "type" to the raw jump URL.
 */
public final class TaskJumpPostcardBinderExtra extends Lambda<Postcard> implements Function1<Postcard, Postcard> {
    // selects which of the merged lambda bodies invoke() runs
    public final int variant;
    public final Object target;

    public TaskJumpPostcardBinderExtra(int i, Object obj) {
        super(1);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Postcard invoke(Postcard obj) {
        int i = this.variant;
        // An unknown variant throws a NullPointerException through throw null.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Postcard postcard2 = (Postcard) obj;
            Intrinsics.checkNotNullParameter(postcard2, "it");
            // No null default is applied here, unlike the "url" branch.
            Postcard withString = postcard2.withString("type", ((TaskEntity) this.target).getJumpUrl());
            Intrinsics.checkNotNullExpressionValue(withString, "it.withString(\"type\", jumpUrl)");
            return withString;
        }
        Postcard postcard3 = (Postcard) obj;
        Intrinsics.checkNotNullParameter(postcard3, "it");
        String jumpUrl = ((TaskEntity) this.target).getJumpUrl();
        // Defaulting to "" keeps the "url" extra non-null for the receiving page.
        if (jumpUrl == null) {
            jumpUrl = "";
        }
        Postcard withString2 = postcard3.withString("url", jumpUrl);
        Intrinsics.checkNotNullExpressionValue(withString2, "it.withString(\"url\", jumpUrl ?: \"\")");
        return withString2;
    }
}
