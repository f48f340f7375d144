/*
 * Binds a help question row by writing the question title into its title view, the only view this
 * binder touches. It keeps no state, and one instance serves all rows.
 */
package app.history.ui;

import app.component.ViewIds;
import android.widget.TextView;

import com.open.pxt.datasource.entity.QuestionHelpEntity;

import java.util.List;

import app.core.adapter.MixedAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuestionHelpBinder extends Lambda<Unit> implements Function5<MixedAdapter<QuestionHelpEntity>, MixedAdapter<QuestionHelpEntity>.ItemViewHolder, Integer, QuestionHelpEntity, List<Object>, Unit> {
    public static final QuestionHelpBinder INSTANCE = new QuestionHelpBinder();

    public QuestionHelpBinder() {
        super(5);
    }

    /**
     * Position and payloads are not used, so only the entity decides what is shown.
     */
    @Override
    public final Unit invoke(MixedAdapter<QuestionHelpEntity> $receiver, MixedAdapter<QuestionHelpEntity>.ItemViewHolder holder, Integer itemPosition, QuestionHelpEntity data, List<Object> payLoads) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(data, "data");
        TextView titleView = (TextView) holder.itemView.findViewById(ViewIds.tvTitle);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "tvTitle");
        String questionTitle = data.getQuestionTitle();
        // A null title is replaced by an empty string, so a row bound again shows no text rather
        // than the previous question's title.
        if (questionTitle == null) {
            questionTitle = "";
        }
        titleView.setText(questionTitle);
        return Unit.INSTANCE;
    }
}
