/*
 * Registers the activity routes of ARouter group "app". When a path in this group is first
 * requested, ARouter calls loadInto to fill its route table. Each entry maps a path to a RouteMeta
 * holding the route type, the activity class, the path again, the group name and the typed extras.
 * Every entry also uses the same priority, -1, and the same extra value, -2147483648, which is
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.open.pxt.page.common.AppAdActivity;
import com.open.pxt.page.common.AppWebViewActivity;
import com.open.pxt.page.jigsaw.EarlyClockActivity;
import com.open.pxt.page.jigsaw.JigsawActivity;
import com.open.pxt.page.jigsaw.ParentAccompanyActivity;
import com.open.pxt.page.login.LoginActivity;
import com.open.pxt.page.login.LoginPhoneActivity;
import com.open.pxt.page.main.MainActivity;
import com.open.pxt.page.main.MoreTaskActivity;
import com.open.pxt.page.setting.AboutActivity;
import com.open.pxt.page.setting.AgreementActivity;
import com.open.pxt.page.setting.DevelopmentActivity;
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
import com.open.pxt.page.user.BodyDataActivity;
import com.open.pxt.page.user.CoinActivity;
import com.open.pxt.page.user.CollectionListActivity;
import com.open.pxt.page.user.InviteFriendActivity;
import com.open.pxt.page.user.MoneyCashOutActivity;
import com.open.pxt.page.user.MoneyCashOutHistoryActivity;
import com.open.pxt.page.user.MyFriendActivity;
import com.open.pxt.page.user.StepRecordActivity;
import com.open.pxt.page.user.WaterClockActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of group "app": every @Route activity with its @Autowired extras (name to TypeKind
 * ordinal: BOOLEAN 0, LONG 4, STRING 8, OBJECT 11).
 */
public class ARouter$$Group$$app implements IRouteGroup {
    /**
     * ARouter passes its route map in, and each put is keyed by the full path, so a second entry
     * with the same path would replace the first. Every path here starts with /app, the group this
     * class loads.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Lookup matches the path string exactly, so this route is reached only as /app/Collection
        // with a capital C. A null extras map means the route declares no typed extras.
        atlas.put("/app/Collection", RouteMeta.build(RouteType.ACTIVITY, CollectionListActivity.class, "/app/Collection", "app", null, -1, -2147483648));
        // Each extras map is an anonymous HashMap subclass filled in its instance initializer.
        // When a route is opened from a URI, ARouter uses this map to convert each listed query
        // parameter to its kind before adding it to the intent extras. Here collection is an
        // object kind.
        atlas.put("/app/bindCollectionInfo", RouteMeta.build(RouteType.ACTIVITY, BindCollectionInfoActivity.class, "/app/bindCollectionInfo", "app", new HashMap<String, Integer>() {{ put("collection", 11); }}, -1, -2147483648));
        atlas.put("/app/bindPhone", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/app/bindPhone", "app", null, -1, -2147483648));
        // /app/clock opens WaterClockActivity. EarlyClockActivity has its own route,
        // /app/jigsaw/earlyClock.
        atlas.put("/app/clock", RouteMeta.build(RouteType.ACTIVITY, WaterClockActivity.class, "/app/clock", "app", null, -1, -2147483648));
        atlas.put("/app/coin", RouteMeta.build(RouteType.ACTIVITY, CoinActivity.class, "/app/coin", "app", null, -1, -2147483648));
        // AppAdActivity, the page that AdHolder wraps for its result callbacks, takes a single
        // string extra named type.
        atlas.put("/app/common/ad", RouteMeta.build(RouteType.ACTIVITY, AppAdActivity.class, "/app/common/ad", "app", new HashMap<String, Integer>() {{ put("type", 8); }}, -1, -2147483648));
        // The web view page takes its address as the string extra url.
        atlas.put("/app/common/webView", RouteMeta.build(RouteType.ACTIVITY, AppWebViewActivity.class, "/app/common/webView", "app", new HashMap<String, Integer>() {{ put("url", 8); }}, -1, -2147483648));
        atlas.put("/app/development", RouteMeta.build(RouteType.ACTIVITY, DevelopmentActivity.class, "/app/development", "app", null, -1, -2147483648));
        atlas.put("/app/feedback/add", RouteMeta.build(RouteType.ACTIVITY, FeedbackAddActivity.class, "/app/feedback/add", "app", null, -1, -2147483648));
        // Feedback detail takes questionHelp and message detail takes messageEntity, and both are
        // object extras.
        atlas.put("/app/feedback/detail", RouteMeta.build(RouteType.ACTIVITY, FeedbackDetailActivity.class, "/app/feedback/detail", "app", new HashMap<String, Integer>() {{ put("questionHelp", 11); }}, -1, -2147483648));
        atlas.put("/app/feedback/list", RouteMeta.build(RouteType.ACTIVITY, FeedbackListActivity.class, "/app/feedback/list", "app", null, -1, -2147483648));
        // fromTask is a boolean extra, so a URI query value for it is turned into a boolean.
        atlas.put("/app/invite/code", RouteMeta.build(RouteType.ACTIVITY, InviteCodeActivity.class, "/app/invite/code", "app", new HashMap<String, Integer>() {{ put("fromTask", 0); }}, -1, -2147483648));
        atlas.put("/app/jigsaw", RouteMeta.build(RouteType.ACTIVITY, JigsawActivity.class, "/app/jigsaw", "app", new HashMap<String, Integer>() {{ put("jigsaw", 11); }}, -1, -2147483648));
        // The jigsaw pages nest under /app/jigsaw, but their group is still app, the first path
        // segment, so they load with the rest of this table.
        atlas.put("/app/jigsaw/earlyClock", RouteMeta.build(RouteType.ACTIVITY, EarlyClockActivity.class, "/app/jigsaw/earlyClock", "app", null, -1, -2147483648));
        atlas.put("/app/jigsaw/parentAccompany", RouteMeta.build(RouteType.ACTIVITY, ParentAccompanyActivity.class, "/app/jigsaw/parentAccompany", "app", null, -1, -2147483648));
        atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login", "app", null, -1, -2147483648));
        atlas.put("/app/login/phone", RouteMeta.build(RouteType.ACTIVITY, LoginPhoneActivity.class, "/app/login/phone", "app", null, -1, -2147483648));
        atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
        atlas.put("/app/message", RouteMeta.build(RouteType.ACTIVITY, MessageListActivity.class, "/app/message", "app", null, -1, -2147483648));
        atlas.put("/app/message/detail", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/app/message/detail", "app", new HashMap<String, Integer>() {{ put("messageEntity", 11); }}, -1, -2147483648));
        // The cash-out page takes the wallet as an object extra named wallet.
        atlas.put("/app/money/cashOut", RouteMeta.build(RouteType.ACTIVITY, MoneyCashOutActivity.class, "/app/money/cashOut", "app", new HashMap<String, Integer>() {{ put("wallet", 11); }}, -1, -2147483648));
        // The history route is its own key, not a child of /app/money/cashOut. Routes match whole
        // paths, so each nested path needs its own entry.
        atlas.put("/app/money/cashOut/history", RouteMeta.build(RouteType.ACTIVITY, MoneyCashOutHistoryActivity.class, "/app/money/cashOut/history", "app", null, -1, -2147483648));
        atlas.put("/app/settings", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/settings", "app", null, -1, -2147483648));
        atlas.put("/app/settings/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/app/settings/about", "app", null, -1, -2147483648));
        atlas.put("/app/settings/agreement", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/app/settings/agreement", "app", null, -1, -2147483648));
        atlas.put("/app/settings/policy", RouteMeta.build(RouteType.ACTIVITY, PolicyActivity.class, "/app/settings/policy", "app", null, -1, -2147483648));
        atlas.put("/app/settings/security", RouteMeta.build(RouteType.ACTIVITY, SecurityActivity.class, "/app/settings/security", "app", null, -1, -2147483648));
        // maxStep is a long extra, so a URI query such as maxStep=8000 arrives as the long 8000
        // rather than as a string.
        atlas.put("/app/step/record", RouteMeta.build(RouteType.ACTIVITY, StepRecordActivity.class, "/app/step/record", "app", new HashMap<String, Integer>() {{ put("maxStep", 4); }}, -1, -2147483648));
        atlas.put("/app/task/more", RouteMeta.build(RouteType.ACTIVITY, MoreTaskActivity.class, "/app/task/more", "app", null, -1, -2147483648));
        atlas.put("/app/tree/list", RouteMeta.build(RouteType.ACTIVITY, TreeListActivity.class, "/app/tree/list", "app", null, -1, -2147483648));
        atlas.put("/app/tree/plant", RouteMeta.build(RouteType.ACTIVITY, TreePlantActivity.class, "/app/tree/plant", "app", null, -1, -2147483648));
        atlas.put("/app/user/bodyData", RouteMeta.build(RouteType.ACTIVITY, BodyDataActivity.class, "/app/user/bodyData", "app", null, -1, -2147483648));
        atlas.put("/app/user/inviteFriend", RouteMeta.build(RouteType.ACTIVITY, InviteFriendActivity.class, "/app/user/inviteFriend", "app", null, -1, -2147483648));
        atlas.put("/app/user/myFriend", RouteMeta.build(RouteType.ACTIVITY, MyFriendActivity.class, "/app/user/myFriend", "app", null, -1, -2147483648));
    }
}
