package app.component;

import app.splash.SplashEntryPoint;
import app.splash.ad.AdEntryPoint;
import app.page.ad.EarlyClockInjector;
import app.page.ad.JigsawInjector;
import app.page.ad.ParentAccompanyInjector;
import app.ui.login.LoginActivityListener;
import app.ui.login.LoginPhoneActivityListener;
import app.page.main.MainActivityListener;
import app.page.main.MoreTaskActivityInjector2;
import app.setting.action.AboutActivityInjector;
import app.setting.action.AgreementActivityInjector;
import app.setting.action.FeedbackAddActivityInjector;
import app.setting.action.FeedbackDetailActivityInjector;
import app.setting.action.FeedbackListActivityInjector;
import app.setting.action.InviteCodeActivityInjector;
import app.setting.action.MessageDetailActivityInjector;
import app.setting.action.MessageListActivityInjector;
import app.setting.action.PolicyActivityInjector;
import app.setting.action.SecurityActivityInjector;
import app.setting.action.SettingPageCallback;
import d.a.a.p.tree.TreeListReadyCallback;
import d.a.a.p.tree.TreePlantReadyCallback;
import app.page.user.BindCollectionEntryPoint;
import app.page.user.BindPhoneEntryPoint;
import app.page.user.CoinEntryPoint;
import app.page.user.CollectionListEntryPoint;
import app.page.user.InviteFriendEntryPoint;
import app.page.user.MoneyCashOutEntryPoint;
import app.page.user.MoneyCashOutHistoryEntryPoint;
import app.page.user.MyFriendEntryPoint;
import app.page.user.StepRecordEntryPoint;
import app.page.user.WaterClockEntryPoint;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity注入组件
 */
abstract public class SharedComponentBase implements SplashEntryPoint, AdEntryPoint, EarlyClockInjector, JigsawInjector, ParentAccompanyInjector, LoginActivityListener, LoginPhoneActivityListener, MainActivityListener, MoreTaskActivityInjector2, AboutActivityInjector, AgreementActivityInjector, FeedbackAddActivityInjector, FeedbackDetailActivityInjector, FeedbackListActivityInjector, InviteCodeActivityInjector, MessageDetailActivityInjector, MessageListActivityInjector, PolicyActivityInjector, SecurityActivityInjector, SettingPageCallback, TreeListReadyCallback, TreePlantReadyCallback, BindCollectionEntryPoint, BindPhoneEntryPoint, CoinEntryPoint, CollectionListEntryPoint, InviteFriendEntryPoint, MoneyCashOutEntryPoint, MoneyCashOutHistoryEntryPoint, MyFriendEntryPoint, StepRecordEntryPoint, WaterClockEntryPoint, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {}
