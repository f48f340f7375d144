/*
 * Opens the feedback detail route when a help question row is clicked, passing the tapped question
 * through QuestionHelpRouteFunction. It keeps no state, so its single shared instance can serve
 * any list of these rows.
 */
package app.history.ui;

import com.open.pxt.datasource.entity.QuestionHelpEntity;

import app.core.adapter.MixedAdapter;
import app.ext.AppExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuestionHelpClickHandler extends Lambda<Unit> implements Function3<MixedAdapter<QuestionHelpEntity>.ItemViewHolder, Integer, QuestionHelpEntity, Unit> {
    public static final QuestionHelpClickHandler INSTANCE = new QuestionHelpClickHandler();

    public QuestionHelpClickHandler() {
        super(3);
    }

    @Override
    public final Unit invoke(MixedAdapter<QuestionHelpEntity>.ItemViewHolder itemViewHolder, Integer itemPosition, QuestionHelpEntity data) {
        Intrinsics.checkParameterIsNotNull(itemViewHolder, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Only the entity is used; the holder and the position are ignored, and nothing in the
        // list is changed.
        AppExtKt.navigate("/app/feedback/detail", new QuestionHelpRouteFunction(data));
        return Unit.INSTANCE;
    }
}
