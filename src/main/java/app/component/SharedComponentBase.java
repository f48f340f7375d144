package app.component;

import app.splash.SplashEntryPoint;
import app.splash.ad.AdEntryPoint;
import app.page.ad.EarlyClockInjector;
import app.page.ad.JigsawInjector;
import app.page.ad.ParentAccompanyInjector;
import app.component.page.login.LoginActivityInjector;
import app.component.page.login.LoginPhoneActivityInjector;
import app.component.page.main.MainActivityInjector;
import app.component.page.main.MoreTaskActivityInjector;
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
import app.component.page.setting.SettingActivityInjector;
import app.component.page.tree.TreeListActivityInjector;
import app.component.page.tree.TreePlantActivityInjector;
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

/**
 * Activity注入组件
 */
abstract public class SharedComponentBase implements SplashEntryPoint, AdEntryPoint, EarlyClockInjector, JigsawInjector, ParentAccompanyInjector, LoginActivityInjector, LoginPhoneActivityInjector, MainActivityInjector, MoreTaskActivityInjector, AboutActivityInjector, AgreementActivityInjector, FeedbackAddActivityInjector, FeedbackDetailActivityInjector, FeedbackListActivityInjector, InviteCodeActivityInjector, MessageDetailActivityInjector, MessageListActivityInjector, PolicyActivityInjector, SecurityActivityInjector, SettingActivityInjector, TreeListActivityInjector, TreePlantActivityInjector, BindCollectionEntryPoint, BindPhoneEntryPoint, CoinEntryPoint, CollectionListEntryPoint, InviteFriendEntryPoint, MoneyCashOutEntryPoint, MoneyCashOutHistoryEntryPoint, MyFriendEntryPoint, StepRecordEntryPoint, WaterClockEntryPoint, z.a.a.c.b.a, z.a.a.c.c.e.a, z.a.b.a {}
