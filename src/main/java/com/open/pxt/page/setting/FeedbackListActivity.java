/*
 * Lists the user's feedback history and offers a link to join a fan group. onPageReady writes a
 * tip that includes the stored group number and launches the question-help load into the
 * question-help state. getLiveDataList exposes the feedback-history state instead, and handleAsync
 * passes its lists to the adapter. prefixTip and tvTip both call joinQqGroup. joinQqGroup opens
 * the group with a VIEW intent, or shows a toast when starting it fails.
 */
package com.open.pxt.page.setting;

import app.component.ViewIds;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.FeedbackHistoryEntity;
import com.open.pxt.vm.SettingVm;

import app.history.ui.FeedbackHistoryAdapter;
import app.lifecycle.state.ResultLiveData;
import app.core.base.util.PreferenceHelper;
import app.vm.coroutines.QuestionHelpGrouper;
import app.vm.coroutines.SettingVmUserQuestionHelps;
import app.ui.support.ListDividerDecoration;
import app.ext.AppExtKt;
import app.viewmodel.ViewModelLauncherKt;
import app.runtime.android.util.CoroutineUtils;
import kotlin.collections.CollectionsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Route(path = "/app/feedback/list")
public final class FeedbackListActivity extends Hilt_FeedbackListActivity<SettingVm> {
    public HashMap _$_findViewCache;
    /**
     * Built on its first getValue in onPrepare, when the activity can resolve dimensions and
     * colours. The same instance later receives lists in handleAsync.
     */
    public final Lazy adapter$delegate;
    public final Lazy historyItems$delegate;

    public FeedbackListActivity() {
        super(R.layout.activity_feedback_list);
        this.historyItems$delegate = CoroutineUtils.lazy(new LiveDataListProvider());
        this.adapter$delegate = CoroutineUtils.lazy(new AdapterProvider());
    }

    @Override
    public List<ResultLiveData<List<FeedbackHistoryEntity>>> getLiveDataList() {
        return (List) this.historyItems$delegate.getValue();
    }

    @Override
    public void onPageReady() {
        // The empty default makes the tip end with no number when the preference is unset.
        String qqGroupNumber = PreferenceHelper.getString("fans_qq", "");
        TextView tipView = (TextView) findCachedView(ViewIds.tvTip);
        Intrinsics.checkNotNullExpressionValue(tipView, "tvTip");
        tipView.setText("点击加入" + getString(R.string.app_name) + "粉丝QQ群：" + qqGroupNumber);
        final SettingVm settingVm = getViewModel();
        // Passes a second call that groups the loaded helps.
        ViewModelLauncherKt.launch(settingVm, settingVm.getQuestionHelpState(), new SettingVmUserQuestionHelps(settingVm), new QuestionHelpGrouper(settingVm, null), null);
    }

    @Override
    public void onPrepare(Bundle bundle) {
        Window window;
        if (Build.VERSION.SDK_INT >= 23 && (window = getWindow()) != null) {
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            // light status bar icons
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rvList);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvList");
        // Setting the adapter here makes the first getValue create it before any list can arrive.
        recyclerView.setAdapter((FeedbackHistoryAdapter) this.adapter$delegate.getValue());
        TextView prefixTipView = (TextView) findCachedView(ViewIds.prefixTip);
        Intrinsics.checkNotNullExpressionValue(prefixTipView, "prefixTip");
        // Both tip views lead to joinQqGroup, so tapping either one behaves the same way.
        AppExtKt.setOnClick(prefixTipView, new PrefixTipClickAction());
        TextView tipView = (TextView) findCachedView(ViewIds.tvTip);
        Intrinsics.checkNotNullExpressionValue(tipView, "tvTip");
        AppExtKt.setOnClick(tipView, new TipClickAction());
    }

    @Override
    public Object handleAsync(int i, Object obj, Continuation<? super Unit> continuation) {
        ((FeedbackHistoryAdapter) this.adapter$delegate.getValue()).submitList((List) obj);
        return Unit.INSTANCE;
    }

    @Override
    public View findCachedView(int i) {
        // Views are cached by id. A null result is stored but searched again on the next lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(i, findViewById);
            return findViewById;
        }
        return view;
    }

    public final class LiveDataListProvider extends Lambda<List<ResultLiveData<List<FeedbackHistoryEntity>>>> implements Function0<List<ResultLiveData<List<FeedbackHistoryEntity>>>> {
        public LiveDataListProvider() {
            super(0);
        }

        @Override
        public List<ResultLiveData<List<FeedbackHistoryEntity>>> invoke() {
            return CollectionsKt.listOf(((SettingVm) FeedbackListActivity.this.getViewModel()).getFeedbackHistoryState());
        }
    }

    public final class AdapterProvider extends Lambda<FeedbackHistoryAdapter> implements Function0<FeedbackHistoryAdapter> {
        public AdapterProvider() {
            super(0);
        }

        @Override
        public FeedbackHistoryAdapter invoke() {
            // The float from dpToPx is truncated by the int cast. For example, 2.4 becomes 2, and
            // any value below 1 becomes 0.
            return new FeedbackHistoryAdapter(new ListDividerDecoration((int) AppExtKt.dpToPx(FeedbackListActivity.this, 0.8f), AppExtKt.getColorCompat(FeedbackListActivity.this, R.color.divider), 0.0f, 0.0f));
        }
    }

    public final class PrefixTipClickAction extends Lambda<Unit> implements Function0<Unit> {
        public PrefixTipClickAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            onClick();
            return Unit.INSTANCE;
        }

        public final void onClick() {
            FeedbackListActivity.joinQqGroup(FeedbackListActivity.this);
        }
    }

    public final class TipClickAction extends Lambda<Unit> implements Function0<Unit> {
        public TipClickAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            onClick();
            return Unit.INSTANCE;
        }

        public final void onClick() {
            FeedbackListActivity.joinQqGroup(FeedbackListActivity.this);
        }
    }

    /**
     * The group number is read fresh on each click, so a preference changed after the page opened
     * is still used.
     */
    public static final void joinQqGroup(FeedbackListActivity feedbackListActivity) {
        Objects.requireNonNull(feedbackListActivity);
        try {
            String string = PreferenceHelper.getString("fans_qq", "");
            // Returns silently when the stored number is empty: no intent is started and no toast
            // is shown.
            if (!(string.length() > 0)) {
                return;
            }
            // The stored number is appended as is after the already URL-encoded prefix.
            String uri = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + string;
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(uri));
            // If no installed app handles the URI, startActivity throws ActivityNotFoundException,
            // which the catch below handles.
            feedbackListActivity.startActivity(intent);
        } catch (Exception e) {
            // Any exception in the block leads to this toast, not only a missing app.
            String uninstalledTip = feedbackListActivity.getString(R.string.uninstall_qq_tip);
            Intrinsics.checkNotNullExpressionValue(uninstalledTip, "getString(R.string.uninstall_qq_tip)");
            AppExtKt.toast(feedbackListActivity, uninstalledTip);
        }
    }
}
