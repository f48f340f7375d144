/*
 * Returns the feedback item layout id for every help question row and ignores the position, so
 * QuestionHelpAdapter has a single layout.
 */
package app.history.ui;

import com.open.pxt.R;
import com.open.pxt.datasource.entity.QuestionHelpEntity;

import app.core.adapter.MixedAdapter;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuestionHelpLayoutFn extends Lambda<Integer> implements Function3<MixedAdapter<QuestionHelpEntity>, Integer, QuestionHelpEntity, Integer> {
    public static final QuestionHelpLayoutFn INSTANCE = new QuestionHelpLayoutFn();

    public QuestionHelpLayoutFn() {
        super(3);
    }

    @Override
    public final Integer invoke(MixedAdapter<QuestionHelpEntity> $receiver, Integer itemPosition, QuestionHelpEntity questionHelpEntity) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The entity is not read, only null-checked, and a null entity throws before any layout id
        // is returned.
        Intrinsics.checkParameterIsNotNull(questionHelpEntity, "<anonymous parameter 1>");
        return R.layout.item_feedback;
    }
}
