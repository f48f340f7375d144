/*
 * A shared, stateless zero-argument Kotlin function that does nothing and returns Unit, usable
 * wherever a no-op Function0 is expected.
 */
package app.page.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
