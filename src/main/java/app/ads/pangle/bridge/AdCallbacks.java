/*
 * Mutable holder of optional Kotlin function slots read by AdCallbackAdapter; a slot left null
 * makes that event a no-op.
 */
package app.ads.pangle.bridge;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdCallbacks {
    public Function1<? super Boolean, Unit> onCompleteCallback;
    public Function0<Unit> onCloseCallback;
    public Function0<Unit> onShowCallback;
    public Function0<Unit> onFailCallback;
    public Function1<? super Map<String, ? extends Object>, Unit> onRewardCallback;
}
