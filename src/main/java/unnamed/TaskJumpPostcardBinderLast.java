package unnamed;

import com.alibaba.android.arouter.facade.Postcard;
import com.open.pxt.datasource.entity.TaskEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Route Postcard builder for a TaskEntity. Variant 0 sets "url" with null turned into "", and
 * variant 1 sets "type" without any null default.
 */
public final class TaskJumpPostcardBinderLast extends Lambda<Postcard> implements Function1<Postcard, Postcard> {
    // selects which of the merged lambda bodies invoke() runs
    public final int variant;
    public final Object target;

    public TaskJumpPostcardBinderLast(int i, Object obj) {
        super(1);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Postcard invoke(Postcard obj) {
        int i = this.variant;
        // Any variant other than 0 or 1 throws a NullPointerException.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Postcard postcard2 = (Postcard) obj;
            Intrinsics.checkNotNullParameter(postcard2, "it");
            // A null jump URL is passed through to "type" unchanged.
            Postcard withString = postcard2.withString("type", ((TaskEntity) this.target).getJumpUrl());
            Intrinsics.checkNotNullExpressionValue(withString, "it.withString(\"type\", jumpUrl)");
            return withString;
        }
        Postcard postcard3 = (Postcard) obj;
        Intrinsics.checkNotNullParameter(postcard3, "it");
        String jumpUrl = ((TaskEntity) this.target).getJumpUrl();
        // Null becomes "", so "url" is always a non-null string.
        if (jumpUrl == null) {
            jumpUrl = "";
        }
        Postcard withString2 = postcard3.withString("url", jumpUrl);
        Intrinsics.checkNotNullExpressionValue(withString2, "it.withString(\"url\", jumpUrl ?: \"\")");
        return withString2;
    }
}
