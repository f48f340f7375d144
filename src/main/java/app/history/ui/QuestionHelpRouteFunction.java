/*
 * Builds route arguments by adding a help question entity to a navigation postcard under the key
 * "questionHelp" and returning that postcard.
 */
package app.history.ui;

import com.alibaba.android.arouter.facade.Postcard;
import com.open.pxt.datasource.entity.QuestionHelpEntity;

import app.ext.AppExtKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuestionHelpRouteFunction extends Lambda<Postcard> implements Function1<Postcard, Postcard> {
    public final QuestionHelpEntity questionHelp;

    public QuestionHelpRouteFunction(QuestionHelpEntity questionHelpEntity) {
        super(1);
        this.questionHelp = questionHelpEntity;
    }

    @Override
    public final Postcard invoke(Postcard it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // This key must match what the feedback detail page reads. QuestionHelpClickHandler builds
        // one of these for each click, holding the tapped entity.
        Postcard withData = AppExtKt.withData(it, "questionHelp", this.questionHelp);
        Intrinsics.checkExpressionValueIsNotNull(withData, "it.withData(\"questionHelp\",data)");
        return withData;
    }
}
