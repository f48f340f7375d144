/*
 * Wires the sign-in adapter: one layout chooser for all cells and one binder for the sign-in
 * entity class.
 */
package app.history.ui;

import com.open.pxt.datasource.entity.SignInEntity;

import app.core.adapter.MixedAdapter;
import kotlin.jvm.internal.Reflection;

public final class SignInAdapter extends MixedAdapter<SignInEntity> {
    public SignInAdapter() {
        this.setItemView(SignInLayout.INSTANCE);
        this.addItemBinder(Reflection.getOrCreateKotlinClass(SignInEntity.class), SignInBinder.INSTANCE);
    }
}
