/*
 * Holds results as lazily obtained ResultLiveData holders, one per kind of data, and starts loads
 * that write into them. Each load method passes four things to ViewModelLauncherKt.launch: this
 * view model, a target holder, a coroutine object built with the caller's inputs, and an optional
 * store step. Every holder comes from a per-type factory singleton, except that CodeCacheFactory
 * serves two of them by index. The three repositories are kept as public fields next to the
 * caches.
 */
package com.open.pxt.vm;

import com.open.pxt.datasource.entity.AdConfigEntity;
import com.open.pxt.datasource.entity.AdEntity;
import com.open.pxt.datasource.entity.ApkVersionEntity;
import com.open.pxt.datasource.entity.BannerEntity;
import com.open.pxt.datasource.entity.HomeTabEntity;
import com.open.pxt.datasource.entity.LoginEntity;
import com.open.pxt.datasource.entity.PunchClockEntity;
import com.open.pxt.datasource.entity.UserDaySignEntity;
import com.open.pxt.datasource.entity.UserInfoEntity;

import java.util.List;

import app.api.AppRepository;
import app.api.DaySignApiWrapper;
import app.api.SettingRepository;
import app.lifecycle.state.BaseViewModel;
import app.lifecycle.state.ResultLiveData;
import app.viewmodel.ViewModelLauncherKt;
import app.vm.coroutines.AdConfigByTypeCoroutine;
import app.vm.coroutines.AdConfigCoroutine;
import app.vm.coroutines.AdConfigStore;
import app.vm.coroutines.AppVmPhoneLogin;
import app.vm.coroutines.PhoneLoginStore;
import app.vm.coroutines.SendMsgCodeCall;

import kotlin.Lazy;
import app.runtime.android.util.CoroutineUtils;

public final class AppVm extends BaseViewModel {
    public final AppRepository repo;
    /**
     * Each cache is a kotlin.Lazy wrapper, so its ResultLiveData comes from the matching factory
     * only when the Lazy yields its value, not in the constructor.
     */
    public final Lazy<ResultLiveData<UserDaySignEntity>> userDaySignCache;
    public final Lazy<ResultLiveData<LoginEntity>> loginCache;
    public final Lazy<ResultLiveData<AdConfigEntity>> adConfigCache;
    public final Lazy<ResultLiveData<AdEntity>> adCache;
    public final Lazy<ResultLiveData<ApkVersionEntity>> apkVersionCache;
    public final Lazy<ResultLiveData<String>> sendCodeCache;
    public final Lazy<ResultLiveData<List<? extends HomeTabEntity>>> homeTabCache;
    public final Lazy<ResultLiveData<UserInfoEntity>> userInfoCache;
    public final Lazy<ResultLiveData<PunchClockEntity>> punchClockCache;
    public final Lazy<ResultLiveData<BannerEntity>> bannerCache;
    public final Lazy<ResultLiveData<String>> showGoldCache;
    public final DaySignApiWrapper userRepo;
    public final SettingRepository settingRepo;

    /**
     * Unwraps the Lazy so callers receive the ResultLiveData itself; the getters below do the same
     * for their own caches.
     */
    public final ResultLiveData<UserDaySignEntity> getUserDaySign() {
        return userDaySignCache.getValue();
    }
    public final ResultLiveData<LoginEntity> getLogin() {
        return loginCache.getValue();
    }

    public final ResultLiveData<BannerEntity> getBanner() {
        return bannerCache.getValue();
    }

    public final ResultLiveData<UserInfoEntity> getUserInfo() {
        return userInfoCache.getValue();
    }

    /** The ad config for the splash page; AdConfigStore saves it and falls back to the splash banner. */
    public final void loadAdConfig() {
        // Results land in adCache rather than adConfigCache. Only this overload and phoneLogin
        // pass a store step as the fourth argument, and the last argument is null in every launch
        // here.
        ViewModelLauncherKt.launch(this, adCache.getValue(), new AdConfigCoroutine(this), new AdConfigStore(this, null), null);
    }

    /**
     * The coroutine is built with the given type, and its result goes to adConfigCache with no
     * store step, so this overload never touches adCache.
     */
    public final void loadAdConfig(String type) {
        ViewModelLauncherKt.launch(this, adConfigCache.getValue(), new AdConfigByTypeCoroutine(this, type), null, null);
    }

    public final void phoneLogin(String code, String phone) {
        // Targets loginCache through getLogin. The code and the phone go to AppVmPhoneLogin in
        // that order, so swapping the parameters would swap what the coroutine receives.
        ViewModelLauncherKt.launch(this, getLogin(), new AppVmPhoneLogin(this, code, phone), new PhoneLoginStore(this, null), null);
    }

    public final void sendMsgCode(String phone) {
        // Writes into sendCodeCache, the holder made by CodeCacheFactory index 1, and passes no
        // store step.
        ViewModelLauncherKt.launch(this, sendCodeCache.getValue(), new SendMsgCodeCall(this, phone), null, null);
    }

    public AppVm(final AppRepository repo, final DaySignApiWrapper userRepo, final SettingRepository settingRepo) {
        // Only Lazy wrappers are created here, each from a static factory instance.
        userDaySignCache = CoroutineUtils.lazy(UserDaySignCacheFactory.INSTANCE);
        loginCache = CoroutineUtils.lazy(LoginCacheFactory.INSTANCE);
        adConfigCache = CoroutineUtils.lazy(AdConfigCacheFactory.INSTANCE);
        adCache = CoroutineUtils.lazy(AdCacheFactory.INSTANCE);
        apkVersionCache = CoroutineUtils.lazy(ApkVersionCacheFactory.INSTANCE);
        // sendCodeCache and showGoldCache share one factory class and differ only by index, so keep each
        // paired with its own instance.
        sendCodeCache = CoroutineUtils.lazy(CodeCacheFactory.sendCodeCache);
        homeTabCache = CoroutineUtils.lazy(HomeTabCacheFactory.INSTANCE);
        userInfoCache = CoroutineUtils.lazy(UserInfoCacheFactory.INSTANCE);
        punchClockCache = CoroutineUtils.lazy(PunchClockCacheFactory.INSTANCE);
        bannerCache = CoroutineUtils.lazy(BannerCacheFactory.INSTANCE);
        // Built from a separate static instance and wrapped in its own Lazy, so the two String
        // caches never hand out the same holder.
        showGoldCache = CoroutineUtils.lazy(CodeCacheFactory.showGoldCache);

        // Assigned after the caches are set up; nothing in this constructor reads them.
        this.repo = repo;
        this.userRepo = userRepo;
        this.settingRepo = settingRepo;

    }
}
