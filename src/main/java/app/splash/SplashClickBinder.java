package app.splash;

import app.ads.pangle.bridge.AdCallbacks;

import com.open.pxt.page.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.SplashCancelAction;

public final class SplashClickBinder extends Lambda<Unit> implements Function1<AdCallbacks, Unit> {
    public final SplashActivity activity;

    public SplashClickBinder(SplashActivity splashActivity) {
        super(1);
        this.activity = splashActivity;
    }

    @Override
    public Unit invoke(AdCallbacks adCallbacks) {
        Intrinsics.checkNotNullParameter(adCallbacks, "$receiver");
        // The integer picks which action the shared cancel class runs: the ad's end (skip or time
        // over) opens main, and its show stops the countdown so the ad is not cut short.
        adCallbacks.onCloseCallback = new SplashCancelAction(0, this);
        adCallbacks.onShowCallback = new SplashCancelAction(1, this);
        return Unit.INSTANCE;
    }
}
