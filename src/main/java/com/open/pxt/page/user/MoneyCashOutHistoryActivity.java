/*
 * Lists the user's money log and shows the sum of its amounts. onPrepare sets a light status bar,
 * the divider and the adapter, and makes the empty image tap through to the list. onPageReady
 * launches the money log load on UserVm's state, and handleAsync receives the result under code
 * 10. It then switches the empty group against the list, submits the entries and writes the total.
 */
package com.open.pxt.page.user;

import app.component.ViewIds;
import app.runtime.android.util.CoroutineUtils;

import kotlin.collections.CollectionsKt;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.ext.AppExtKt;
import app.viewmodel.ViewModelLauncherKt;
import app.history.ui.MoneyLogAdapter;
import app.core.base.util.NumberFormatter;
import app.lifecycle.state.ResultLiveData;
import app.vm.coroutines.UserVmMoneyLog;
import app.ui.support.ListDividerDecoration;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.MoneyLogEntity;
import com.open.pxt.vm.UserVm;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

/**
 * ARouter path used by callers to open this history page.
 */
@Route(path = "/app/money/cashOut/history")
public final class MoneyCashOutHistoryActivity extends Hilt_MoneyCashOutHistoryActivity<UserVm> {
    /**
     * A single state: the money log. It is built lazily so the view model is read only when
     * getLiveDataList is first called.
     */
    public final Lazy historySources = CoroutineUtils.lazy(new Function0<List<? extends ResultLiveData<List<MoneyLogEntity>>>>() {
        @Override
        public final List<? extends ResultLiveData<List<MoneyLogEntity>>> invoke() {
            return CollectionsKt.listOf(((UserVm) MoneyCashOutHistoryActivity.this.getViewModel()).getMoneyLogState());
        }
    });
    /**
     * Shared between onPrepare, which attaches it to rvList, and handleAsync, which submits each
     * log list.
     */
    public final Lazy logAdapter = CoroutineUtils.lazy(new Function0<MoneyLogAdapter>() {
        @Override
        public final MoneyLogAdapter invoke() {
            return new MoneyLogAdapter();
        }
    });
    public HashMap cachedViews;

    public MoneyCashOutHistoryActivity() {
        super(R.layout.activity_money_cashout_history);
    }

    /**
     * Same per-id cache of findViewById. Null results are stored but are looked up again on each
     * call, since a null read counts as a miss.
     */
    @Override
    public View findCachedView(int viewId) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(viewId);
        this.cachedViews.put(Integer.valueOf(viewId), findViewById);
        return findViewById;
    }

    @Override
    public List<ResultLiveData<List<MoneyLogEntity>>> getLiveDataList() {
        return (List) this.historySources.getValue();
    }

    // Code 10 delivers the money log list.
    @Override
    public Object handleAsync(int what, Object payload, Continuation continuation) {
        // Money log result. The list may be null, which is handled both for visibility and for the
        // total.
        if (what == 10) {
            List<MoneyLogEntity> list = (List) payload;
            Group group = (Group) findCachedView(ViewIds.gEmpty);
            Intrinsics.checkNotNullExpressionValue(group, "gEmpty");
            boolean emptyShown = true;
            // 0 is VISIBLE and 8 is GONE. A null or empty list shows the empty group, and the list
            // below takes the opposite state.
            group.setVisibility(list == null || list.isEmpty() ? 0 : 8);
            RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rvList);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rvList");
            Group group2 = (Group) findCachedView(ViewIds.gEmpty);
            Intrinsics.checkNotNullExpressionValue(group2, "gEmpty");
            if (group2.getVisibility() != 0) {
                emptyShown = false;
            }
            recyclerView.setVisibility(emptyShown ? 8 : 0);
            ((MoneyLogAdapter) this.logAdapter.getValue()).submitList(list);
            // The total starts at 0.0 and stays there for a null or empty list. Each entry adds
            // getGetMoney, with null counted as 0. Example: 1.5, null and 2.25 give 3.75.
            Double valueOf = Double.valueOf(0.0d);
            if (list != null) {
                valueOf = Double.valueOf(0.0d);
                for (MoneyLogEntity moneyLogEntity : list) {
                    double doubleValue = valueOf.doubleValue();
                    Double logMoney = moneyLogEntity.getGetMoney();
                    valueOf = Double.valueOf(doubleValue + (logMoney != null ? logMoney.doubleValue() : 0.0d));
                }
            }
            TextView textView = (TextView) findCachedView(ViewIds.tvMoney);
            Intrinsics.checkNotNullExpressionValue(textView, "tvMoney");
            // The sum is formatted by NumberFormatter.format2 and followed by the yuan sign.
            textView.setText(NumberFormatter.format2(valueOf.doubleValue()) + "元");
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onPageReady() {
        // Starts the money log load through ViewModelLauncherKt.launch on the same moneyLogState
        // that getLiveDataList exposes, so the load's result comes back through that state.
        UserVm userVm = (UserVm) getVm();
        ResultLiveData moneyLogState = userVm.getMoneyLogState();
        ViewModelLauncherKt.launch(userVm, moneyLogState, new UserVmMoneyLog(userVm), null, null);
    }

    @Override
    public void onPrepare(Bundle bundle) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M). The OR keeps the flags
        // already set on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
                // 8192: dark status bar icons on a light background
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        ImageView emptyImage = (ImageView) findCachedView(ViewIds.ivEmpty);
        Intrinsics.checkNotNullExpressionValue(emptyImage, "ivEmpty");
        // Tapping the empty image hides the empty group and shows rvList, because the list is set
        // to the opposite of the group's new GONE state. It does not reload data.
        AppExtKt.setOnClick(emptyImage, null, new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                Group group = (Group) MoneyCashOutHistoryActivity.this.findCachedView(ViewIds.gEmpty);
                Intrinsics.checkNotNullExpressionValue(group, "gEmpty");
                group.setVisibility(8);
                RecyclerView recyclerView = (RecyclerView) MoneyCashOutHistoryActivity.this.findCachedView(ViewIds.rvList);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "rvList");
                Group group2 = (Group) MoneyCashOutHistoryActivity.this.findCachedView(ViewIds.gEmpty);
                Intrinsics.checkNotNullExpressionValue(group2, "gEmpty");
                recyclerView.setVisibility(group2.getVisibility() == 0 ? 8 : 0);
                return Unit.INSTANCE;
            }
        });
        // The same 16dp value is used for both side insets. The 0.5dp thickness is cast to int
        // pixels, so at density 3.0 it becomes 1.5 and then 1.
        float dpToPx = AppExtKt.dpToPx(this, 16.0F);
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration((int) AppExtKt.dpToPx(this, 0.5f), AppExtKt.getColorCompat(this, R.color.divider), dpToPx, dpToPx);
        ((RecyclerView) findCachedView(ViewIds.rvList)).addItemDecoration(listDividerDecoration);
        // The decoration is added before the adapter is attached, so the first rows already draw
        // with dividers.
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rvList);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvList");
        recyclerView.setAdapter((MoneyLogAdapter) this.logAdapter.getValue());
    }
}
