package com.open.pxt.vm;

import com.open.pxt.datasource.entity.BannerEntity;
import com.open.pxt.datasource.entity.LoginEntity;
import com.open.pxt.datasource.entity.UserDaySignEntity;
import com.open.pxt.datasource.entity.UserInfoEntity;

import app.common.core.api.AppRepository;
import app.api.DaySignApiWrapper;
import app.common.core.api.SettingRepository;
import app.lifecycle.state.BaseViewModel;
import app.lifecycle.state.ResultLiveData;

import app.support.lang.util.CoroutineUtils;

import kotlin.Lazy;

/**
 * Holds each piece of screen state in its own lazily created ResultLiveData, built from a matching
 * cache factory.
 */
public final class AppVm extends BaseViewModel {
    public final AppRepository repo;
    public final Lazy userDaySignCache;
    public final Lazy loginCache;
    public final Lazy adConfigCache;
    public final Lazy adCache;
    public final Lazy apkVersionCache;
    public final Lazy codeCacheA;
    public final Lazy homeTabCache;
    public final Lazy userInfoCache;
    public final Lazy punchClockCache;
    public final Lazy bannerCache;
    public final Lazy codeCacheB;
    public final DaySignApiWrapper mainRepo;
    public final SettingRepository settingRepo;

    /**
     * The first call creates the ResultLiveData through its factory; later calls return that same
     * instance.
     */
    public final ResultLiveData<UserDaySignEntity> getUserDaySign() {
        return (ResultLiveData) userDaySignCache.getValue();
    }
    public final ResultLiveData<LoginEntity> getLogin() {
        return (ResultLiveData) loginCache.getValue();
    }

    public final ResultLiveData<BannerEntity> getBanner() {
        return (ResultLiveData) bannerCache.getValue();
    }

    public final ResultLiveData<UserInfoEntity> getUserInfo() {
        return (ResultLiveData) userInfoCache.getValue();
    }

    /**
     * The lazy holders are set up before the repositories, but nothing is built until a getter
     * reads its value.
     */
    public AppVm(final AppRepository repo, final DaySignApiWrapper userRepo, final SettingRepository settingRepo) {
        userDaySignCache = CoroutineUtils.lazy(UserDaySignCacheFactory.INSTANCE);
        loginCache = CoroutineUtils.lazy(LoginCacheFactory.INSTANCE);
        adConfigCache = CoroutineUtils.lazy(AdConfigCacheFactory.INSTANCE);
        adCache = CoroutineUtils.lazy(AdCacheFactory.INSTANCE);
        apkVersionCache = CoroutineUtils.lazy(ApkVersionCacheFactory.INSTANCE);
        // codeCacheA and codeCacheB share one factory class and differ only by index, so keep each
        // paired with its own instance.
        codeCacheA = CoroutineUtils.lazy(CodeCacheFactory.codeCacheA);
        homeTabCache = CoroutineUtils.lazy(HomeTabCacheFactory.INSTANCE);
        userInfoCache = CoroutineUtils.lazy(UserInfoCacheFactory.INSTANCE);
        punchClockCache = CoroutineUtils.lazy(PunchClockCacheFactory.INSTANCE);
        bannerCache = CoroutineUtils.lazy(BannerCacheFactory.INSTANCE);
        codeCacheB = CoroutineUtils.lazy(CodeCacheFactory.codeCacheB);

        this.repo = repo;
        this.mainRepo = userRepo;
        this.settingRepo = settingRepo;

    }
}
