/*
 * Tap handler that writes a fixed sex code into a BodyDataSexFragment: option 0 stores "0" and
 * option 1 stores "1". target is typed Object and cast on every invoke, so it must be a
 * BodyDataSexFragment.
 */
package com.open.pxt.page.user;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SexSetter extends Lambda<Unit> implements Function0<Unit> {
    // 0: man button, 1: woman button
    public final int option;
    /**
     * Held as Object; the cast in invoke needs it to be a BodyDataSexFragment.
     */
    public final Object target;

    public SexSetter(int choice, Object fragment) {
        super(0);
        this.option = choice;
        this.target = fragment;
    }

    @Override
    public Unit invoke() {
        // option is fixed at construction, so each button's handler always writes the same code.
        switch (this.option) {
            case 0:
                ((BodyDataSexFragment) this.target).sex = "0";
                return Unit.INSTANCE;
            case 1:
                ((BodyDataSexFragment) this.target).sex = "1";
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
