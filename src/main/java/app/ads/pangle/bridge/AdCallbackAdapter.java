/*
 * Implements AdListener by dispatching each event to a Kotlin function stored in an AdCallbacks
 * holder. The holder comes from a Lazy built with CallbacksFactory. The constructor passes it to
 * the caller's configure function, which fills in the wanted slots. Each event method later reads
 * the holder through getBuilder, so a slot left null turns its event into a no-op.
 */
package app.ads.pangle.bridge;

import app.runtime.android.util.CoroutineUtils;

import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdCallbackAdapter implements AdListener {
    public final Lazy<AdCallbacks> builder;

    public AdCallbackAdapter(Function1<? super AdCallbacks, Unit> configure) {
        Intrinsics.checkNotNullParameter(configure, "function");
        this.builder = CoroutineUtils.lazy(CallbacksFactory.instance);
        configure.invoke(getBuilder());
    }

    @Override
    public void onAdClick() {
        // AdCallbacks has no click slot, so a click only resolves the holder and triggers nothing.
        Objects.requireNonNull(getBuilder());
    }

    @Override
    public void onAdShow() {
        Function0<Unit> callback = getBuilder().onShowCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onAdClose() {
        Function0<Unit> callback = getBuilder().onCloseCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onRewardVerify(Map<String, ? extends Object> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Function1<? super Map<String, ? extends Object>, Unit> callback = getBuilder().onRewardCallback;
        if (callback != null) {
            callback.invoke(data);
        }
    }

    @Override
    public void onVideoFinished(boolean isCompleted) {
        // The app.ad listeners pass true here for a skipped video and false for a completed one.
        Function1<? super Boolean, Unit> callback = getBuilder().onCompleteCallback;
        if (callback != null) {
            callback.invoke(isCompleted);
        }
    }

    @Override
    public void onAdFailed(int errorCode, String errorMsg) {
        Objects.requireNonNull(getBuilder());
        // The fail slot takes no arguments, so errorCode and errorMsg go no further.
        Function0<Unit> callback = getBuilder().onFailCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final AdCallbacks getBuilder() {
        return this.builder.getValue();
    }
}
