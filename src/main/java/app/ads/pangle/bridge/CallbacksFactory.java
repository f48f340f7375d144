/*
 * Zero-argument Kotlin function whose shared instance serves as the Lazy initializer in
 * AdCallbackAdapter, creating a new empty AdCallbacks on each invoke.
 */
package app.ads.pangle.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbacksFactory extends Lambda<AdCallbacks> implements Function0<AdCallbacks> {
    public static final CallbacksFactory instance = new CallbacksFactory();

    public CallbacksFactory() {
        super(0);
    }

    @Override
    public AdCallbacks invoke() {
        return new AdCallbacks();
    }
}
