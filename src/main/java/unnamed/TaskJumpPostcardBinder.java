package unnamed;

import com.alibaba.android.arouter.facade.Postcard;
import com.open.pxt.datasource.entity.TaskEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a route Postcard from a TaskEntity's jump URL. Variant 0 puts it under "url", and variant
 * 1 puts it under "type".
 */
public final class TaskJumpPostcardBinder extends Lambda<Postcard> implements Function1<Postcard, Postcard> {
    // selects which of the merged lambda bodies invoke() runs
    public final int variant;
    public final Object target;

    public TaskJumpPostcardBinder(int i, Object obj) {
        super(1);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Postcard invoke(Postcard obj) {
        int i = this.variant;
        // Any variant other than 0 or 1 throws a NullPointerException through throw null.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Postcard postcard2 = (Postcard) obj;
            Intrinsics.checkNotNullParameter(postcard2, "it");
            // Here the jump URL is passed as-is, so a null value goes to withString unchanged.
            Postcard withString = postcard2.withString("type", ((TaskEntity) this.target).getJumpUrl());
            Intrinsics.checkNotNullExpressionValue(withString, "it.withString(\"type\", jumpUrl)");
            return withString;
        }
        Postcard postcard3 = (Postcard) obj;
        Intrinsics.checkNotNullParameter(postcard3, "it");
        String jumpUrl = ((TaskEntity) this.target).getJumpUrl();
        // A null jump URL becomes "" so that the "url" extra is always a non-null string.
        if (jumpUrl == null) {
            jumpUrl = "";
        }
        Postcard withString2 = postcard3.withString("url", jumpUrl);
        Intrinsics.checkNotNullExpressionValue(withString2, "it.withString(\"url\", jumpUrl ?: \"\")");
        return withString2;
    }
}
