package app.component;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.ad.AdManager;
import app.component.ad.base.AdHelper;
import app.network.retrofit.ApiFactory;
import app.component.data.remote.service.AppApi;
import app.component.data.remote.service.JigsawApi;
import app.component.data.remote.service.SettingApi;
import app.net.service.TreeApi;
import app.component.data.remote.service.UserApi;
import app.component.repository.AppRepository;
import app.component.repository.JigsawRepository;
import app.component.repository.SettingRepository;
import app.component.repository.TreeRepository;
import app.component.repository.UserRepository;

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

import y.r.a0_2;
import y.r.c0_2;
import y.r.d0_2;
import y.r.z_2;

public final class AppComponentImpl extends AppComponentBase {
    public volatile Object appStore = new z.b.c();
    public volatile Object appApi = new z.b.c();
    public volatile Object appRepository = new z.b.c();
    public volatile Object userApi = new z.b.c();
    public volatile Object userRepository = new z.b.c();
    public volatile Object settingApi = new z.b.c();
    public volatile Object settingRepository = new z.b.c();
    public volatile Object jigsawApi = new z.b.c();
    public volatile Object jigsawRepository = new z.b.c();
    public volatile Object treeApi = new z.b.c();
    public volatile Object treeRepository = new z.b.c();
    public final z.a.a.c.d.a container;

    public AppComponentImpl(z.a.a.c.d.a container) {
        this.container = container;
    }

    // 双重检查，只创建一次
    public static UserRepository getUserRepository(AppComponentImpl component) {
        Object local = component.userRepository;
        if (local instanceof z.b.c) {
            synchronized (local) {
                local = component.userRepository;
                if (local instanceof z.b.c) {
                    UserApi api = component.getUserApi();
                    UserRepository repository = new UserRepository(api);
                    z.b.a.a(component.userRepository, repository);
                    component.userRepository = repository;
                    local = repository;
                }
            }
        }
        return (UserRepository) local;
    }

    public static SettingRepository getSettingRepository(AppComponentImpl component) {
        Object local = component.settingRepository;
        if (local instanceof z.b.c) {
            synchronized (local) {
                local = component.settingRepository;
                if (local instanceof z.b.c) {
                    SettingApi api = component.getSettingApi();
                    SettingRepository repository = new SettingRepository(api);
                    z.b.a.a(component.settingRepository, repository);
                    component.settingRepository = repository;
                    local = repository;
                }
            }
        }
        return (SettingRepository) local;
    }

    @Override
    public void inject(App app) {
        app.adHelper = getAppStore();
    }

    public final AppApi getAppApi() {
        Object local = appApi;
        if (local instanceof z.b.c) {
            synchronized (local) {
                local = appApi;
                if (local instanceof z.b.c) {
                    local = (AppApi) ApiFactory.create(ApiFactory.INSTANCE, "http://api.service.example/app/", AppApi.class,
                            null, 4);
                    Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                    z.b.a.a(appApi, local);
                    appApi = local;
                }
            }
        }
        return (AppApi) local;
    }

    public final AdHelper getAppStore() {
        Object local = appStore;
        if (local instanceof z.b.c) {
            synchronized (local) {
                local = appStore;
                if (local instanceof z.b.c) {
                    local = new AdManager();
                    z.b.a.a(appStore, local);
                    appStore = local;
                }
            }
        }
        return (AdHelper) local;
    }

    public final JigsawApi getJigsawApi() {
        Object local = jigsawApi;
        if (local instanceof z.b.c) {
            synchronized (local) {
                local = jigsawApi;
                if (local instanceof z.b.c) {
                    local = (JigsawApi) ApiFactory.create(ApiFactory.INSTANCE, "http://api.service.example/app/",
                            JigsawApi.class, null, 4);
                    Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                    z.b.a.a(jigsawApi, local);
                    jigsawApi = local;
                }
            }
        }
        return (JigsawApi) local;
    }

    public final SettingApi getSettingApi() {
        Object local = settingApi;
        if (local instanceof z.b.c) {
            synchronized (local) {
                local = settingApi;
                if (local instanceof z.b.c) {
                    local = (SettingApi) ApiFactory.create(ApiFactory.INSTANCE, "http://api.service.example/app/",
                            SettingApi.class, null, 4);
                    Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                    z.b.a.a(settingApi, local);
                    settingApi = local;
                }
            }
        }
        return (SettingApi) local;
    }

    public final TreeApi getTreeApi() {
        Object local = treeApi;
        if (local instanceof z.b.c) {
            synchronized (local) {
                local = treeApi;
                if (local instanceof z.b.c) {
                    local = (TreeApi) ApiFactory.create(ApiFactory.INSTANCE, "http://api.service.example/app/",
                            TreeApi.class, null, 4);
                    Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                    z.b.a.a(treeApi, local);
                    treeApi = local;
                }
            }
        }
        return (TreeApi) local;
    }

    public final UserApi getUserApi() {
        Object local = userApi;
        if (local instanceof z.b.c) {
            synchronized (local) {
                local = userApi;
                if (local instanceof z.b.c) {
                    local = (UserApi) ApiFactory.create(ApiFactory.INSTANCE, "http://api.service.example/app/",
                            UserApi.class, null, 4);
                    Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                    z.b.a.a(userApi, local);
                    userApi = local;
                }
            }
        }
        return (UserApi) local;
    }

    @Override
    public z.a.a.c.a.b b() {
        return new ComponentBuilder();
    }

    public final class ActivityComponentImpl extends ActivityComponentBase {
        public volatile Object lazyComponent = new z.b.c();

        @Override
        public z.a.a.a b() {
            Object local = lazyComponent;
            if (local instanceof z.b.c) {
                synchronized (local) {
                    local = lazyComponent;
                    if (local instanceof z.b.c) {
                        local = new z.a.a.c.c.b.e();
                        z.b.a.a(lazyComponent, local);
                        lazyComponent = local;
                    }
                }
            }
            return (z.a.a.a) local;
        }

        @Override
        public z.a.a.c.a.a a() {
            return new ActivityBuilder();
        }

        public final class ViewModelComponentImpl extends ViewModelComponentBase {
            public volatile a0.a.a<AppVm> appVmProvider;
            public volatile a0.a.a<JigsawVm> jigsawVmProvider;
            public volatile a0.a.a<SettingVm> settingVmProvider;
            public volatile a0.a.a<TreeVm> treeVmProvider;
            public volatile a0.a.a<UserVm> userVmProvider;

            public ViewModelComponentImpl(z_2 savedStateOwner) {}

            @Override
            public Map<String, a0.a.a<c0_2>> a() {
                z.b.b providers = new z.b.b<>(5);
                a0.a.a appVm = appVmProvider;
                if (appVm == null) {
                    appVm = new ViewModelSupplier<>(0);
                    appVmProvider = appVm;
                }
                providers.a.put("com.open.pxt.vm.AppVm", appVm);
                a0.a.a jigsawVm = jigsawVmProvider;
                if (jigsawVm == null) {
                    jigsawVm = new ViewModelSupplier<>(1);
                    jigsawVmProvider = jigsawVm;
                }
                providers.a.put("com.open.pxt.vm.JigsawVm", jigsawVm);
                a0.a.a settingVm = settingVmProvider;
                if (settingVm == null) {
                    settingVm = new ViewModelSupplier<>(2);
                    settingVmProvider = settingVm;
                }
                providers.a.put("com.open.pxt.vm.SettingVm", settingVm);
                a0.a.a treeVm = treeVmProvider;
                if (treeVm == null) {
                    treeVm = new ViewModelSupplier<>(3);
                    treeVmProvider = treeVm;
                }
                providers.a.put("com.open.pxt.vm.TreeVm", treeVm);
                a0.a.a userVm = userVmProvider;
                if (userVm == null) {
                    userVm = new ViewModelSupplier<>(4);
                    userVmProvider = userVm;
                }
                providers.a.put("com.open.pxt.vm.UserVm", userVm);
                return providers.a.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(providers.a);
            }

            // 按 providerId 创建对应的 ViewModel
            public final class ViewModelSupplier<T> implements a0.a.a<T> {
                public final int providerId;

                public ViewModelSupplier(int providerId) {
                    this.providerId = providerId;
                }

                @Override
                public T get() {
                    switch(providerId) {
                        case 0: {
                            AppComponentImpl component = AppComponentImpl.this;
                            Object local = component.appRepository;
                            if (local instanceof z.b.c) {
                                synchronized (local) {
                                    local = component.appRepository;
                                    if (local instanceof z.b.c) {
                                        AppApi api = component.getAppApi();
                                        AppRepository repository = new AppRepository(api);
                                        z.b.a.a(component.appRepository, repository);
                                        component.appRepository = repository;
                                        local = repository;
                                    }
                                }
                            }
                            AppRepository appRepository = (AppRepository) local;
                            UserRepository userRepository = getUserRepository(component);
                            SettingRepository settingRepository = getSettingRepository(component);
                            return (T) new AppVm(appRepository, userRepository, settingRepository);
                        }
                        case 1: {
                            AppComponentImpl component = AppComponentImpl.this;
                            Object local = component.jigsawRepository;
                            if (local instanceof z.b.c) {
                                synchronized (local) {
                                    local = component.jigsawRepository;
                                    if (local instanceof z.b.c) {
                                        JigsawApi api = component.getJigsawApi();
                                        JigsawRepository repository = new JigsawRepository(api);
                                        z.b.a.a(component.jigsawRepository, repository);
                                        component.jigsawRepository = repository;
                                        local = repository;
                                    }
                                }
                            }
                            JigsawRepository jigsawRepository = (JigsawRepository) local;
                            return (T) new JigsawVm(jigsawRepository);
                        }
                        case 2: {
                            SettingRepository settingRepository = getSettingRepository(AppComponentImpl.this);
                            UserRepository userRepository = getUserRepository(AppComponentImpl.this);
                            return (T) new SettingVm(settingRepository, userRepository);
                        }
                        case 3: {
                            AppComponentImpl component = AppComponentImpl.this;
                            Object local = component.treeRepository;
                            if (local instanceof z.b.c) {
                                synchronized (local) {
                                    local = component.treeRepository;
                                    if (local instanceof z.b.c) {
                                        TreeApi api = component.getTreeApi();
                                        TreeRepository repository = new TreeRepository(api);
                                        z.b.a.a(component.treeRepository, repository);
                                        component.treeRepository = repository;
                                        local = repository;
                                    }
                                }
                            }
                            TreeRepository treeRepository = (TreeRepository) local;
                            SettingRepository settingRepository = getSettingRepository(component);
                            UserRepository userRepository = getUserRepository(component);
                            return (T) new TreeVm(treeRepository, settingRepository, userRepository);
                        }
                        case 4: {
                            UserRepository userRepository = getUserRepository(AppComponentImpl.this);
                            SettingRepository settingRepository = getSettingRepository(AppComponentImpl.this);
                            return (T) new UserVm(userRepository, settingRepository);
                        }
                        default:
                            throw new AssertionError(providerId);
                    }
                }
            }
        }

        public final class ModuleBuilder implements z.a.a.c.a.d_2 {
            public z_2 owner;
        }

        /**
         * Activity组件
         */
        public final class ActivityInjectorImpl extends SharedComponentBase {
            public final Activity activity;

            public ActivityInjectorImpl(Activity activity) {
                this.activity = activity;
            }

            public final Set<d0_2.b> createViewModelFactories() {
                Activity activity = this.activity;
                Application application = d.r.a.v.a.k0(AppComponentImpl.this.container);
                Map map = Collections.emptyMap();
                ComponentActivity componentActivity = (ComponentActivity) activity;
                Bundle extras;
                if (activity.getIntent() != null) {
                    extras = activity.getIntent().getExtras();
                } else {
                    extras = null;
                }
                a0_2 savedStateFactory = new a0_2(application, componentActivity, extras);
                return Collections.singleton(new y.p.a.a(componentActivity, extras, savedStateFactory, map));
            }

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
            public z.a.a.c.b.c a() {
                Application application = d.r.a.v.a.k0(AppComponentImpl.this.container);
                Set<String> keys = getViewModelKeys();
                ModuleBuilder builder = new ModuleBuilder();
                Set<d0_2.b> activityFactories = createViewModelFactories();
                Set<d0_2.b> fragmentFactories = Collections.emptySet();
                return new z.a.a.c.b.c(application, keys, builder, activityFactories, fragmentFactories);
            }

            @Override
            public void injectParentAccompanyActivity(ParentAccompanyActivity activity) {
                activity.adHelper = AppComponentImpl.this.getAppStore();
            }

            @Override
            public void injectSplashActivity(SplashActivity activity) {
                activity.adHelper = AppComponentImpl.this.getAppStore();
            }

            @Override
            public void injectAppAdActivity(AppAdActivity activity) {
                activity.adHelper = AppComponentImpl.this.getAppStore();
            }

            @Override
            public void injectJigsawActivity(JigsawActivity activity) {
                activity.adHelper = AppComponentImpl.this.getAppStore();
            }

            @Override
            public void injectEarlyClockActivity(EarlyClockActivity activity) {
                activity.adHelper = AppComponentImpl.this.getAppStore();
            }

            @Override
            public void injectAgreementActivity(AgreementActivity activity) {}

            @Override
            public void injectAboutActivity(AboutActivity activity) {}

            @Override
            public void injectMyFriendActivity(MyFriendActivity activity) {}

            @Override
            public void injectTreePlantActivity(TreePlantActivity activity) {}

            @Override
            public void injectInviteCodeActivity(InviteCodeActivity activity) {}

            @Override
            public void injectFeedbackAddActivity(FeedbackAddActivity activity) {}

            @Override
            public void injectTreeListActivity(TreeListActivity activity) {}

            @Override
            public z.a.a.c.a.c H() {
                return new FragmentBuilder();
            }

            @Override
            public void injectStepRecordActivity(StepRecordActivity activity) {}

            @Override
            public void injectMoneyCashOutHistoryActivity(MoneyCashOutHistoryActivity activity) {}

            @Override
            public void injectSettingActivity(SettingActivity activity) {}

            @Override
            public void injectBindPhoneActivity(BindPhoneActivity activity) {}

            @Override
            public void injectLoginActivity(LoginActivity activity) {}

            @Override
            public void injectCoinActivity(CoinActivity activity) {}

            @Override
            public void injectFeedbackListActivity(FeedbackListActivity activity) {}

            @Override
            public void injectMessageListActivity(MessageListActivity activity) {}

            @Override
            public void injectMoneyCashOutActivity(MoneyCashOutActivity activity) {}

            @Override
            public void injectLoginPhoneActivity(LoginPhoneActivity activity) {}

            @Override
            public void injectSecurityActivity(SecurityActivity activity) {}

            @Override
            public void injectInviteFriendActivity(InviteFriendActivity activity) {}

            @Override
            public void injectBindCollectionInfoActivity(BindCollectionInfoActivity activity) {}

            @Override
            public void injectPolicyActivity(PolicyActivity activity) {}

            @Override
            public void injectCollectionListActivity(CollectionListActivity activity) {}

            @Override
            public void injectWaterClockActivity(WaterClockActivity activity) {}

            @Override
            public void injectMessageDetailActivity(MessageDetailActivity activity) {}

            @Override
            public void injectFeedbackDetailActivity(FeedbackDetailActivity activity) {}

            @Override
            public void injectMainActivity(MainActivity activity) {}

            @Override
            public void injectMoreTaskActivity(MoreTaskActivity activity) {}

            public final class FragmentInjectorImpl extends FragmentComponentBase {
                public final Fragment fragment;

                public FragmentInjectorImpl(Fragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public z.a.a.c.b.c a() {
                    Application application = d.r.a.v.a.k0(AppComponentImpl.this.container);
                    Set<String> keys = ActivityInjectorImpl.this.getViewModelKeys();
                    ModuleBuilder builder = new ModuleBuilder();
                    Set<d0_2.b> activityFactories = ActivityInjectorImpl.this.createViewModelFactories();
                    Fragment fragment = this.fragment;
                    Application fragmentApplication = d.r.a.v.a.k0(AppComponentImpl.this.container);
                    Map map = Collections.emptyMap();
                    Bundle arguments = fragment.f_3;
                    a0_2 savedStateFactory = new a0_2(fragmentApplication, fragment, arguments);
                    Set<d0_2.b> fragmentFactories =
                            Collections.singleton(new y.p.a.a(fragment, arguments, savedStateFactory, map));
                    return new z.a.a.c.b.c(application, keys, builder, activityFactories, fragmentFactories);
                }

                @Override
                public void injectMeFragment(MeFragment fragment) {
                    fragment.adHelper = AppComponentImpl.this.getAppStore();
                }

                @Override
                public void injectHomeFragment(HomeFragment fragment) {
                    fragment.adHelper = AppComponentImpl.this.getAppStore();
                }

                @Override
                public void injectTaskFragment(TaskFragment fragment) {
                    fragment.adHelper = AppComponentImpl.this.getAppStore();
                }

                @Override
                public void injectAccompanyFragment(AccompanyFragment fragment) {
                    fragment.adHelper = AppComponentImpl.this.getAppStore();
                }

                @Override
                public void injectTreeDialog(TreeDialog dialog) {
                    dialog.adHelper = AppComponentImpl.this.getAppStore();
                }

                @Override
                public void injectTipDialog(TipDialog dialog) {
                    dialog.adHelper = AppComponentImpl.this.getAppStore();
                }

                @Override
                public void injectJigsawDialog(JigsawDialog dialog) {
                    dialog.adHelper = AppComponentImpl.this.getAppStore();
                }
            }

            public final class FragmentBuilder implements z.a.a.c.a.c {
                public Fragment fragment;
            }
        }

        public final class ActivityBuilder implements z.a.a.c.a.a {
            public Activity activity;
        }
    }

    public final class ComponentBuilder implements z.a.a.c.a.b {}
}
