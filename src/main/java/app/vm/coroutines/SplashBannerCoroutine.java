/*
 * Suspend lambda that handles the banner list from the splash-banner request, which AdConfigStore
 * launches when there is no ad config and no saved banner. It stores the first banner's JSON under
 * splash_banner and marks the AppVm's banner state successful with it. create and invoke each
 * build a fresh copy carrying the list, and invokeSuspend completes without suspending.
 */
package app.vm.coroutines;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.state.ResultLiveData;
import app.core.base.util.GsonKt;
import app.core.base.util.PreferenceHelper;

import com.open.pxt.datasource.entity.BannerEntity;
import com.open.pxt.vm.AppVm;

import java.util.List;

@DebugMetadata(c = "com.open.pxt.vm.AppVm$getSplashBanner$2", f = "AppVm.kt", l = {}, m = "invokeSuspend")
public final class SplashBannerCoroutine extends SuspendLambda implements Function2<List<? extends BannerEntity>, Continuation<? super Unit>, Object> {
    public Object banners;
    public final AppVm vm;

    @Override
    public final Continuation<Unit> create(Object responseData, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        SplashBannerCoroutine splashBannerCoroutine = new SplashBannerCoroutine(this.vm, continuation);
        splashBannerCoroutine.banners = responseData;
        return (Continuation<Unit>) (Continuation) splashBannerCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Rethrows a failure carried by the resumed outcome before the list is read.
        ResultKt.throwOnFailure(outcome);
        List list = (List) this.banners;
        // A null or empty list writes nothing, so splash_banner stays as it was and the banner
        // state is not updated.
        if (list != null && !list.isEmpty()) {
            // Only the first banner is kept. It is saved before it is shown, and
            // AdConfigStore reads it back from splash_banner instead of fetching.
            PreferenceHelper.put("splash_banner", GsonKt.toJson(list.get(0)));
            ((ResultLiveData) this.vm.getBanner()).setSuccess(list.get(0));
        }
        return Unit.INSTANCE;
    }

    public SplashBannerCoroutine(AppVm appVm, Continuation continuation) {
        super(2, continuation);
        this.vm = appVm;
    }

    // Copies itself with the list so each direct call works on its own banners field.
    @Override
    public final Object invoke(List<? extends BannerEntity> responseData, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        SplashBannerCoroutine splashBannerCoroutine = new SplashBannerCoroutine(this.vm, continuation);
        splashBannerCoroutine.banners = responseData;
        return splashBannerCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
