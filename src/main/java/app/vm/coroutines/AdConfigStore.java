/*
 * Suspend lambda that handles the AdEntity returned by the ad-config request: it publishes the
 * entity app-wide, caches its JSON under ad_config or removes that key when the entity is null,
 * and then either marks the view model's ad cache successful or, with no config, shows a splash
 * banner. The banner comes from the JSON saved under splash_banner, or, if none is saved, from a
 * new request whose result SplashBannerCoroutine handles and saves. create and invoke each copy
 * the lambda with the response, and invokeSuspend finishes without suspending.
 */
package app.vm.coroutines;

import kotlin.ResultKt;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.state.LoadResult;
import app.lifecycle.state.ResultLiveData;
import app.core.base.util.GsonKt;
import app.core.base.util.PreferenceHelper;
import app.state.AppState;
import app.viewmodel.ViewModelLauncherKt;

import com.open.pxt.datasource.entity.AdEntity;
import com.open.pxt.datasource.entity.BannerEntity;
import com.open.pxt.vm.AppVm;

import java.util.Objects;

@DebugMetadata(c = "com.open.pxt.vm.AppVm$getAdConfig$2", f = "AppVm.kt", l = {}, m = "invokeSuspend")
public final class AdConfigStore extends SuspendLambda implements Function2<AdEntity, Continuation<? super Unit>, Object> {
    public Object adEntity;
    public final AppVm vm;

    @Override
    public final Continuation<Unit> create(Object responseData, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        AdConfigStore adConfigStore = new AdConfigStore(this.vm, continuation);
        adConfigStore.adEntity = responseData;
        return (Continuation<Unit>) (Continuation) adConfigStore;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Rethrows if the resumed outcome carries a failure; invoke resumes with Unit, so that
        // path proceeds.
        ResultKt.throwOnFailure(outcome);
        AdEntity fetchedConfig = (AdEntity) this.adEntity;
        AppState.getAdLiveData().setValue(fetchedConfig);
        if (fetchedConfig != null) {
            PreferenceHelper.put("ad_config", GsonKt.toJson(fetchedConfig));
        } else {
            SharedPreferences prefs = PreferenceHelper.prefs;
            // A null prefs means PreferenceHelper was never initialised; this throws instead of
            // silently skipping the removal.
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            prefs.edit().remove("ad_config").apply();
        }
        if (fetchedConfig == null) {
            String savedBanner = PreferenceHelper.get("splash_banner", "");
            // Both null and the default empty string count as no saved banner, so a first run
            // takes the fetch branch.
            boolean noSavedBanner = savedBanner == null || savedBanner.length() == 0;
            if (noSavedBanner) {
                AppVm appVm = this.vm;
                Objects.requireNonNull(appVm);
                SplashBannerCoroutine bannerCallback = new SplashBannerCoroutine(appVm, null);
                ViewModelLauncherKt.launch(appVm, null, new AppSplashBannerCall(appVm), bannerCallback, null);
            } else {
                this.vm.getBanner().setSuccess((BannerEntity) GsonKt.fromJson(savedBanner, BannerEntity.class));
            }
        } else {
            ResultLiveData<AdEntity> adCache = this.vm.adCache.getValue();
            // Mutates the LoadResult already held by the cache and sets it back, so observers see
            // a SUCCESS state carrying the new config.
            LoadResult result = adCache.result;
            result.state = LoadResult.LoadState.SUCCESS;
            result.value = fetchedConfig;
            adCache.setValue(result);
        }
        return Unit.INSTANCE;
    }

    public AdConfigStore(AppVm appVm, Continuation continuation) {
        super(2, continuation);
        this.vm = appVm;
    }

    @Override
    public final Object invoke(AdEntity responseData, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        AdConfigStore adConfigStore = new AdConfigStore(this.vm, continuation);
        adConfigStore.adEntity = responseData;
        return adConfigStore.invokeSuspend(Unit.INSTANCE);
    }
}
