/*
 * Lists help questions as feedback rows filled by QuestionHelpBinder. This adapter sets no click
 * listener of its own.
 */
package app.history.ui;

import com.open.pxt.datasource.entity.QuestionHelpEntity;

import app.core.adapter.MixedAdapter;
import kotlin.jvm.internal.Reflection;

public final class QuestionHelpAdapter extends MixedAdapter<QuestionHelpEntity> {
    public QuestionHelpAdapter() {
        setItemView(QuestionHelpLayoutFn.INSTANCE);
        setItemBinder(Reflection.getOrCreateKotlinClass(QuestionHelpEntity.class), QuestionHelpBinder.INSTANCE);
    }
}
