/*
 * Wires the app's object graph for Dagger Hilt by hand. An application-level component holds
 * lazily created singletons: one AdManager, five API clients made by ApiFactory, and five
 * repositories built on those clients. Nested components reach these singletons through their
 * outer instance. ComponentBuilder yields an ActivityComponentImpl for each retained scope. That
 * component's ActivityBuilder yields an ActivityInjectorImpl for each activity, whose
 * FragmentBuilder yields a FragmentInjectorImpl for each fragment, and its ModuleBuilder yields a
 * ViewModelComponentImpl whose suppliers build the five view models. Every singleton field starts
 * as a MemoizedSentinel and is replaced by the real object once, under a lock on that sentinel.
 */
package app.component;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ad.AdManager;
import app.ad.api.AdHelper;
import app.api.AppRepository;
import app.api.DaySignApiWrapper;
import app.api.SettingRepository;
import app.api.PuzzleRepository;
import app.api.TreeRepository;
import app.core.AppConfig;
import app.network.retrofit.ApiFactory;
import app.net.service.AppConfigApi;
import app.net.service.HelpNoticeApi;
import app.net.service.PuzzleApi;
import app.net.service.TreeApi;
import app.net.service.UserWalletApi;

import com.open.pxt.App;
import com.open.pxt.page.SplashActivity;
import com.open.pxt.page.common.AppAdActivity;
import com.open.pxt.page.jigsaw.EarlyClockActivity;
import com.open.pxt.page.jigsaw.JigsawActivity;
import com.open.pxt.page.jigsaw.ParentAccompanyActivity;
import com.open.pxt.page.login.LoginActivity;
import com.open.pxt.page.login.LoginPhoneActivity;
import com.open.pxt.page.main.AccompanyFragment;
import com.open.pxt.page.main.HomeFragment;
import com.open.pxt.page.main.MainActivity;
import com.open.pxt.page.main.MeFragment;
import com.open.pxt.page.main.MoreTaskActivity;
import com.open.pxt.page.main.TaskFragment;
import com.open.pxt.page.setting.AboutActivity;
import com.open.pxt.page.setting.AgreementActivity;
import com.open.pxt.page.setting.FeedbackAddActivity;
import com.open.pxt.page.setting.FeedbackDetailActivity;
import com.open.pxt.page.setting.FeedbackListActivity;
import com.open.pxt.page.setting.InviteCodeActivity;
import com.open.pxt.page.setting.MessageDetailActivity;
import com.open.pxt.page.setting.MessageListActivity;
import com.open.pxt.page.setting.PolicyActivity;
import com.open.pxt.page.setting.SecurityActivity;
import com.open.pxt.page.setting.SettingActivity;
import com.open.pxt.page.tree.TreeListActivity;
import com.open.pxt.page.tree.TreePlantActivity;
import com.open.pxt.page.user.BindCollectionInfoActivity;
import com.open.pxt.page.user.BindPhoneActivity;
import com.open.pxt.page.user.CoinActivity;
import com.open.pxt.page.user.CollectionListActivity;
import com.open.pxt.page.user.InviteFriendActivity;
import com.open.pxt.page.user.MoneyCashOutActivity;
import com.open.pxt.page.user.MoneyCashOutHistoryActivity;
import com.open.pxt.page.user.MyFriendActivity;
import com.open.pxt.page.user.StepRecordActivity;
import com.open.pxt.page.user.WaterClockActivity;
import com.open.pxt.vm.AppVm;
import com.open.pxt.vm.JigsawVm;
import com.open.pxt.vm.SettingVm;
import com.open.pxt.vm.TreeVm;
import com.open.pxt.vm.UserVm;
import com.open.pxt.widget.JigsawDialog;
import com.open.pxt.widget.TipDialog;
import com.open.pxt.widget.TreeDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;

/**
 * Root of the graph: every nested component reaches the singleton fields below through
 * AppComponentImpl.this, so each shared object exists once per AppComponentImpl instance.
 */
public final class AppComponentImpl extends AppComponentBase {
    /**
     * Each volatile field starts with its own MemoizedSentinel, and that sentinel doubles as the
     * field's lock, so building one singleton never waits on the lock of another. volatile lets
     * the unlocked first read see the finished object written by another thread. appStore holds
     * the AdManager handed out as AdHelper, the *Api fields hold network clients, and the
     * *Repository fields wrap those clients.
     */
    public volatile Object appStore = new MemoizedSentinel();
    public volatile Object appApi = new MemoizedSentinel();
    public volatile Object appRepository = new MemoizedSentinel();
    public volatile Object userApi = new MemoizedSentinel();
    public volatile Object userRepository = new MemoizedSentinel();
    public volatile Object settingApi = new MemoizedSentinel();
    public volatile Object settingRepository = new MemoizedSentinel();
    public volatile Object jigsawApi = new MemoizedSentinel();
    public volatile Object jigsawRepository = new MemoizedSentinel();
    public volatile Object treeApi = new MemoizedSentinel();
    public volatile Object treeRepository = new MemoizedSentinel();
    /**
     * Supplies the Application to every SavedStateViewModelFactory and InternalFactoryFactory
     * built below, through ApplicationContextModule_ProvideApplicationFactory.
     */
    public final ApplicationContextModule container;

    public AppComponentImpl(ApplicationContextModule container) {
        this.container = container;
    }

    // 双重检查，只创建一次
    public static DaySignApiWrapper getUserRepository(AppComponentImpl component) {
        // Fast path without a lock: once the sentinel has been replaced, every later call returns
        // the stored DaySignApiWrapper straight away.
        Object local = component.userRepository;
        if (local instanceof MemoizedSentinel) {
            // Locks the sentinel, then reads the field again, because another thread may have
            // finished creating the wrapper while this one waited; without that second read two
            // wrappers could be built.
            synchronized (local) {
                local = component.userRepository;
                if (local instanceof MemoizedSentinel) {
                    // Asking for the client first creates the UserWalletApi singleton if needed,
                    // under its own sentinel lock, while this lock is still held.
                    UserWalletApi api = component.getUserApi();
                    DaySignApiWrapper repository = new DaySignApiWrapper(api);
                    // DoubleCheck.reentrantCheck throws if the field was already set to a
                    // different object while this one was being built, which would mean creation
                    // re-entered itself.
                    DoubleCheck.reentrantCheck(component.userRepository, repository);
                    component.userRepository = repository;
                    local = repository;
                }
            }
        }
        return (DaySignApiWrapper) local;
    }

    /**
     * Same once-only pattern as getUserRepository, but on the settingRepository field and built
     * from the HelpNoticeApi singleton; AppVm, SettingVm, TreeVm and UserVm all receive this one
     * instance.
     */
    public static SettingRepository getSettingRepository(AppComponentImpl component) {
        Object local = component.settingRepository;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = component.settingRepository;
                if (local instanceof MemoizedSentinel) {
                    HelpNoticeApi api = component.getSettingApi();
                    SettingRepository repository = new SettingRepository(api);
                    DoubleCheck.reentrantCheck(component.settingRepository, repository);
                    component.settingRepository = repository;
                    local = repository;
                }
            }
        }
        return (SettingRepository) local;
    }

    @Override
    public void inject(App app) {
        app.mAdHelper = getAppStore();
    }

    /**
     * Creates the AppConfigApi client once, against AppConfig.baseUrl; only the AppRepository
     * built for AppVm uses it.
     */
    public final AppConfigApi getAppApi() {
        Object local = appApi;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = appApi;
                if (local instanceof MemoizedSentinel) {
                    // The five client getters pass the same arguments to ApiFactory.create except
                    // for the interface class, so all clients share one base URL.
                    local = (AppConfigApi) ApiFactory.create(ApiFactory.INSTANCE, AppConfig.baseUrl, AppConfigApi.class,
                            null, 4);
                    // A null result throws NullPointerException here, before the sentinel is
                    // replaced, so the field keeps its sentinel and the next call tries to create
                    // the client again.
                    Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(appApi, local);
                    appApi = local;
                }
            }
        }
        return (AppConfigApi) local;
    }

    /**
     * Returns the one AdManager for this component, typed as AdHelper; it depends on nothing else,
     * so creating it takes only its own lock.
     */
    public final AdHelper getAppStore() {
        Object local = appStore;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = appStore;
                if (local instanceof MemoizedSentinel) {
                    local = new AdManager();
                    DoubleCheck.reentrantCheck(appStore, local);
                    appStore = local;
                }
            }
        }
        return (AdHelper) local;
    }

    /**
     * PuzzleApi client, created once; only the PuzzleRepository behind JigsawVm reads it.
     */
    public final PuzzleApi getJigsawApi() {
        Object local = jigsawApi;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = jigsawApi;
                if (local instanceof MemoizedSentinel) {
                    local = (PuzzleApi) ApiFactory.create(ApiFactory.INSTANCE, AppConfig.baseUrl,
                            PuzzleApi.class, null, 4);
                    Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(jigsawApi, local);
                    jigsawApi = local;
                }
            }
        }
        return (PuzzleApi) local;
    }

    /**
     * HelpNoticeApi client, created once and used only by getSettingRepository.
     */
    public final HelpNoticeApi getSettingApi() {
        Object local = settingApi;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = settingApi;
                if (local instanceof MemoizedSentinel) {
                    local = (HelpNoticeApi) ApiFactory.create(ApiFactory.INSTANCE, AppConfig.baseUrl,
                            HelpNoticeApi.class, null, 4);
                    Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(settingApi, local);
                    settingApi = local;
                }
            }
        }
        return (HelpNoticeApi) local;
    }

    /**
     * TreeApi client, created once; only the TreeRepository built for TreeVm reads it.
     */
    public final TreeApi getTreeApi() {
        Object local = treeApi;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = treeApi;
                if (local instanceof MemoizedSentinel) {
                    local = (TreeApi) ApiFactory.create(ApiFactory.INSTANCE, AppConfig.baseUrl,
                            TreeApi.class, null, 4);
                    Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(treeApi, local);
                    treeApi = local;
                }
            }
        }
        return (TreeApi) local;
    }

    /**
     * UserWalletApi client, created once and used only by getUserRepository.
     */
    public final UserWalletApi getUserApi() {
        Object local = userApi;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = userApi;
                if (local instanceof MemoizedSentinel) {
                    local = (UserWalletApi) ApiFactory.create(ApiFactory.INSTANCE, AppConfig.baseUrl,
                            UserWalletApi.class, null, 4);
                    Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(userApi, local);
                    userApi = local;
                }
            }
        }
        return (UserWalletApi) local;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a fresh builder, and each of its builds gives a separate
        // ActivityComponentImpl with its own lifecycle object, while all of them share this
        // component's singletons.
        return new ComponentBuilder();
    }

    /**
     * Retained-scope component: it owns one ActivityRetainedLifecycle and is the outer instance of
     * the activity, view model and builder classes nested inside it.
     */
    public final class ActivityComponentImpl extends ActivityComponentBase {
        /**
         * Holds the ActivityRetainedLifecycle once it has been requested, using the same
         * sentinel-and-lock pattern as the application singletons, so each ActivityComponentImpl
         * returns a single lifecycle object.
         */
        public volatile Object lazyComponent = new MemoizedSentinel();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            Object local = lazyComponent;
            if (local instanceof MemoizedSentinel) {
                synchronized (local) {
                    local = lazyComponent;
                    if (local instanceof MemoizedSentinel) {
                        local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        DoubleCheck.reentrantCheck(lazyComponent, local);
                        lazyComponent = local;
                    }
                }
            }
            return (ActivityRetainedLifecycle) local;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Every call starts a new ActivityBuilder; the caller must set the activity before
            // calling build.
            return new ActivityBuilder();
        }

        /**
         * One instance per ModuleBuilder.build call. It caches one supplier per view model type,
         * while the repositories those suppliers use stay application-wide.
         */
        public final class ViewModelComponentImpl extends ViewModelComponentBase {
            public volatile Provider<AppVm> appVmProvider;
            public volatile Provider<JigsawVm> jigsawVmProvider;
            public volatile Provider<SettingVm> settingVmProvider;
            public volatile Provider<TreeVm> treeVmProvider;
            public volatile Provider<UserVm> userVmProvider;

            public ViewModelComponentImpl(SavedStateHandle savedStateOwner) {}

            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                MapBuilder providers = MapBuilder.newMapBuilder(5);
                Provider appVm = appVmProvider;
                // Suppliers are created on the first map request and reused by later requests on
                // this same component.
                if (appVm == null) {
                    appVm = new ViewModelSupplier<>(0);
                    appVmProvider = appVm;
                }
                providers.put("com.open.pxt.vm.AppVm", appVm);
                Provider jigsawVm = jigsawVmProvider;
                if (jigsawVm == null) {
                    jigsawVm = new ViewModelSupplier<>(1);
                    jigsawVmProvider = jigsawVm;
                }
                providers.put("com.open.pxt.vm.JigsawVm", jigsawVm);
                Provider settingVm = settingVmProvider;
                if (settingVm == null) {
                    settingVm = new ViewModelSupplier<>(2);
                    settingVmProvider = settingVm;
                }
                providers.put("com.open.pxt.vm.SettingVm", settingVm);
                Provider treeVm = treeVmProvider;
                if (treeVm == null) {
                    treeVm = new ViewModelSupplier<>(3);
                    treeVmProvider = treeVm;
                }
                providers.put("com.open.pxt.vm.TreeVm", treeVm);
                Provider userVm = userVmProvider;
                if (userVm == null) {
                    userVm = new ViewModelSupplier<>(4);
                    userVmProvider = userVm;
                }
                providers.put("com.open.pxt.vm.UserVm", userVm);
                // The map itself is new on each call, but the supplier objects in it are the
                // cached ones.
                return providers.build();
            }

            // 按 providerId 创建对应的 ViewModel
            public final class ViewModelSupplier<T> implements Provider<T> {
                /**
                 * Set once at construction: 0 AppVm, 1 JigsawVm, 2 SettingVm, 3 TreeVm, 4 UserVm,
                 * matching the ids passed in getHiltViewModelMap.
                 */
                public final int providerId;

                public ViewModelSupplier(int providerId) {
                    this.providerId = providerId;
                }

                @Override
                public T get() {
                    switch(providerId) {
                        case 0: {
                            // The AppRepository singleton is created inline here with the same
                            // sentinel pattern, and the AppConfigApi client is created first
                            // through getAppApi.
                            AppComponentImpl component = AppComponentImpl.this;
                            Object local = component.appRepository;
                            if (local instanceof MemoizedSentinel) {
                                synchronized (local) {
                                    local = component.appRepository;
                                    if (local instanceof MemoizedSentinel) {
                                        AppConfigApi api = component.getAppApi();
                                        AppRepository repository = new AppRepository(api);
                                        DoubleCheck.reentrantCheck(component.appRepository, repository);
                                        component.appRepository = repository;
                                        local = repository;
                                    }
                                }
                            }
                            AppRepository appRepository = (AppRepository) local;
                            DaySignApiWrapper userRepository = getUserRepository(component);
                            SettingRepository settingRepository = getSettingRepository(component);
                            // The unchecked cast holds because id 0 is registered only under the
                            // AppVm key.
                            return (T) new AppVm(appRepository, userRepository, settingRepository);
                        }
                        case 1: {
                            AppComponentImpl component = AppComponentImpl.this;
                            // The PuzzleRepository singleton is created inline with the same
                            // pattern; JigsawVm is its only user.
                            Object local = component.jigsawRepository;
                            if (local instanceof MemoizedSentinel) {
                                synchronized (local) {
                                    local = component.jigsawRepository;
                                    if (local instanceof MemoizedSentinel) {
                                        PuzzleApi api = component.getJigsawApi();
                                        PuzzleRepository repository = new PuzzleRepository(api);
                                        DoubleCheck.reentrantCheck(component.jigsawRepository, repository);
                                        component.jigsawRepository = repository;
                                        local = repository;
                                    }
                                }
                            }
                            PuzzleRepository jigsawRepository = (PuzzleRepository) local;
                            return (T) new JigsawVm(jigsawRepository);
                        }
                        case 2: {
                            // When neither repository exists yet, the order of these two getters
                            // decides which one is created first; either way both return the
                            // shared instances.
                            SettingRepository settingRepository = getSettingRepository(AppComponentImpl.this);
                            DaySignApiWrapper userRepository = getUserRepository(AppComponentImpl.this);
                            return (T) new SettingVm(settingRepository, userRepository);
                        }
                        case 3: {
                            AppComponentImpl component = AppComponentImpl.this;
                            // The TreeRepository singleton is created inline, as AppRepository is,
                            // on top of the TreeApi client.
                            Object local = component.treeRepository;
                            if (local instanceof MemoizedSentinel) {
                                synchronized (local) {
                                    local = component.treeRepository;
                                    if (local instanceof MemoizedSentinel) {
                                        TreeApi api = component.getTreeApi();
                                        TreeRepository repository = new TreeRepository(api);
                                        DoubleCheck.reentrantCheck(component.treeRepository, repository);
                                        component.treeRepository = repository;
                                        local = repository;
                                    }
                                }
                            }
                            TreeRepository treeRepository = (TreeRepository) local;
                            SettingRepository settingRepository = getSettingRepository(component);
                            DaySignApiWrapper userRepository = getUserRepository(component);
                            return (T) new TreeVm(treeRepository, settingRepository, userRepository);
                        }
                        case 4: {
                            DaySignApiWrapper userRepository = getUserRepository(AppComponentImpl.this);
                            SettingRepository settingRepository = getSettingRepository(AppComponentImpl.this);
                            return (T) new UserVm(userRepository, settingRepository);
                        }
                        default:
                            // Any id outside 0 to 4 means a supplier was built with a value that
                            // getHiltViewModelMap never uses; the AssertionError carries that id.
                            throw new AssertionError(providerId);
                    }
                }
            }
        }

        /**
         * Builder the view model factory uses to obtain a fresh ViewModelComponentImpl. Being an
         * inner class, each instance is tied to the enclosing ActivityComponentImpl.
         */
        public final class ModuleBuilder implements ViewModelComponentBuilder {
            public SavedStateHandle owner;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                // Stored so that build can pass it on; if savedStateHandle is never called, build
                // passes null.
                owner = handle;
                return this;
            }

            @Override
            public ViewModelComponent build() {
                return new ViewModelComponentImpl(owner);
            }
        }

        /**
         * Activity组件
         */
        public final class ActivityInjectorImpl extends SharedComponentBase {
            /**
             * The activity this component injects. createViewModelFactories casts it to
             * ComponentActivity, so an activity of any other kind fails with ClassCastException
             * when factories are requested.
             */
            public final Activity activity;

            public ActivityInjectorImpl(Activity activity) {
                this.activity = activity;
            }

            /**
             * Builds the default factory for view models owned by the activity. It uses the
             * application from the context module, the activity as saved-state owner, and the
             * launch intent's extras as default arguments, or null when the activity has no
             * intent.
             */
            public final Set<ViewModelProvider.Factory> createViewModelFactories() {
                Activity activity = this.activity;
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.this.container);
                ComponentActivity componentActivity = (ComponentActivity) activity;
                Bundle extras;
                if (activity.getIntent() != null) {
                    extras = activity.getIntent().getExtras();
                } else {
                    extras = null;
                }
                SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(application, componentActivity, extras);
                return Collections.singleton(savedStateFactory);
            }

            /**
             * Lists the full class names of the five view models. With five entries the ternary
             * always takes its last branch, an unmodifiable HashSet.
             */
            public Set<String> getViewModelKeys() {
                List<String> list = new ArrayList<>(5);
                list.add("com.open.pxt.vm.AppVm");
                list.add("com.open.pxt.vm.JigsawVm");
                list.add("com.open.pxt.vm.SettingVm");
                list.add("com.open.pxt.vm.TreeVm");
                list.add("com.open.pxt.vm.UserVm");
                return list.isEmpty() ? Collections.emptySet()
                        : list.size() == 1 ? Collections.singleton(list.get(0))
                        : Collections.unmodifiableSet(new HashSet<>(list));
            }

            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.this.container);
                Set<String> keys = getViewModelKeys();
                ModuleBuilder builder = new ModuleBuilder();
                Set<ViewModelProvider.Factory> activityFactories = createViewModelFactories();
                Set<ViewModelProvider.Factory> fragmentFactories = Collections.emptySet();
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keys, builder, activityFactories, fragmentFactories);
            }

            @Override
            public void injectParentAccompany(ParentAccompanyActivity activity) {
                activity.mAdHelper = AppComponentImpl.this.getAppStore();
            }

            @Override
            public void injectInto(SplashActivity activity) {
                activity.mAdHelper = AppComponentImpl.this.getAppStore();
            }

            @Override
            public void injectInto(AppAdActivity activity) {
                activity.mAdHelper = AppComponentImpl.this.getAppStore();
            }

            @Override
            public void injectJigsaw(JigsawActivity activity) {
                activity.mAdHelper = AppComponentImpl.this.getAppStore();
            }

            @Override
            public void injectEarlyClock(EarlyClockActivity activity) {
                activity.mAdHelper = AppComponentImpl.this.getAppStore();
            }

            @Override
            public void injectAgreementActivity(AgreementActivity activity) {}

            @Override
            public void injectAboutActivity(AboutActivity activity) {}

            @Override
            public void inject(MyFriendActivity activity) {}

            @Override
            public void onTreePlantReady(TreePlantActivity activity) {}

            @Override
            public void injectInviteCodeActivity(InviteCodeActivity activity) {}

            @Override
            public void injectFeedbackAddActivity(FeedbackAddActivity activity) {}

            @Override
            public void onTreeListReady(TreeListActivity activity) {}

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentBuilder();
            }

            @Override
            public void inject(StepRecordActivity activity) {}

            @Override
            public void inject(MoneyCashOutHistoryActivity activity) {}

            @Override
            public void onSettingPageReady(SettingActivity activity) {}

            @Override
            public void inject(BindPhoneActivity activity) {}

            @Override
            public void injectLoginActivity(LoginActivity activity) {}

            @Override
            public void inject(CoinActivity activity) {}

            @Override
            public void injectFeedbackListActivity(FeedbackListActivity activity) {}

            @Override
            public void injectMessageListActivity(MessageListActivity activity) {}

            @Override
            public void inject(MoneyCashOutActivity activity) {}

            @Override
            public void injectLoginPhoneActivity(LoginPhoneActivity activity) {}

            @Override
            public void injectSecurityActivity(SecurityActivity activity) {}

            @Override
            public void inject(InviteFriendActivity activity) {}

            @Override
            public void inject(BindCollectionInfoActivity activity) {}

            @Override
            public void injectPolicyActivity(PolicyActivity activity) {}

            @Override
            public void inject(CollectionListActivity activity) {}

            @Override
            public void inject(WaterClockActivity activity) {}

            @Override
            public void injectMessageDetailActivity(MessageDetailActivity activity) {}

            @Override
            public void injectFeedbackDetailActivity(FeedbackDetailActivity activity) {}

            @Override
            public void injectMainActivity(MainActivity activity) {}

            @Override
            public void injectMoreTaskActivity(MoreTaskActivity activity) {}

            /**
             * Per-fragment component made by FragmentBuilder; through ActivityInjectorImpl.this it
             * reaches the hosting activity's keys and factories.
             */
            public final class FragmentInjectorImpl extends FragmentComponentBase {
                public final Fragment fragment;

                public FragmentInjectorImpl(Fragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.this.container);
                    Set<String> keys = ActivityInjectorImpl.this.getViewModelKeys();
                    ModuleBuilder builder = new ModuleBuilder();
                    Set<ViewModelProvider.Factory> activityFactories = ActivityInjectorImpl.this.createViewModelFactories();
                    Fragment fragment = this.fragment;
                    Application fragmentApplication = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.this.container);
                    // Reads the arguments of the fragment held by this component, which
                    // FragmentBuilder supplied, not of any fragment passed to the inject methods.
                    Bundle arguments = fragment.getArguments();
                    SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(fragmentApplication, fragment, arguments);
                    Set<ViewModelProvider.Factory> fragmentFactories = Collections.singleton(savedStateFactory);
                    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keys, builder, activityFactories, fragmentFactories);
                }

                @Override
                public void injectMeFragment(MeFragment fragment) {
                    fragment.mAdHelper = AppComponentImpl.this.getAppStore();
                }

                @Override
                public void injectHomeFragment(HomeFragment fragment) {
                    fragment.mAdHelper = AppComponentImpl.this.getAppStore();
                }

                @Override
                public void injectTaskFragment(TaskFragment fragment) {
                    fragment.mAdHelper = AppComponentImpl.this.getAppStore();
                }

                @Override
                public void injectAccompanyFragment(AccompanyFragment fragment) {
                    fragment.mAdHelper = AppComponentImpl.this.getAppStore();
                }

                @Override
                public void injectTreeDialog(TreeDialog dialog) {
                    dialog.mAdHelper = AppComponentImpl.this.getAppStore();
                }

                @Override
                public void injectTipDialog(TipDialog dialog) {
                    dialog.mAdHelper = AppComponentImpl.this.getAppStore();
                }

                @Override
                public void injectJigsawDialog(JigsawDialog dialog) {
                    dialog.mAdHelper = AppComponentImpl.this.getAppStore();
                }
            }

            /**
             * Holds the fragment until build, so fragment(...) must be called first; otherwise
             * getHiltInternalFactoryFactory later reads arguments from a null fragment and throws
             * NullPointerException.
             */
            public final class FragmentBuilder implements FragmentComponentBuilder {
                public Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentInjectorImpl(fragment);
                }
            }
        }

        /**
         * Same pattern for activities: activity(...) must be set before build, since the component
         * later casts and reads that activity.
         */
        public final class ActivityBuilder implements ActivityComponentBuilder {
            public Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ActivityInjectorImpl(activity);
            }
        }
    }

    /**
     * Builder returned by retainedComponentBuilder; it takes no inputs, and each build gives a new
     * retained component tied to this AppComponentImpl.
     */
    public final class ComponentBuilder implements ActivityRetainedComponentBuilder {
        @Override
        public ActivityRetainedComponent build() {
            return new ActivityComponentImpl();
        }
    }
}
