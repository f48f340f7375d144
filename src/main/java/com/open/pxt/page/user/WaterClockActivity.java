/*
 * Shows the drinking-water check-in page: it loads the current cup's tips, lets the user check in,
 * and lists earlier drink logs. onPageReady asks the view model for tips, and the tips state and
 * the day-sign state are handed to the base class through getLiveDataList. Results come back
 * through handleAsync, which stores the tips entity and updates the labels, the check-in button
 * and the log list, and may start a countdown. A click on the check-in button reads the stored
 * tips entity and launches the punch call against the day-sign state; its result reloads the tips
 * and shows a tip dialog. Views are looked up through a lazily built id-to-view cache, and the
 * countdown timer is cancelled in onDestroy.
 */
package com.open.pxt.page.user;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.button.MaterialButton;
import com.open.pxt.R;
import com.open.pxt.base.widget.BaseDialogFragment;
import com.open.pxt.datasource.entity.DrinkWaterLog;
import com.open.pxt.datasource.entity.DrinkWaterSite;
import com.open.pxt.datasource.entity.DrinkWaterTipsEntity;
import com.open.pxt.datasource.entity.UserDaySignEntity;
import com.open.pxt.vm.UserVm;
import com.open.pxt.widget.TipDialog;

import app.core.adapter.MixedAdapter;
import app.lifecycle.state.ResultLiveData;
import app.history.ui.WaterLogAdapter;
import app.page.user.WaterClockCountDownTimer;
import app.state.AppState;
import app.vm.coroutines.DrinkWaterPunchCoroutine;
import app.vm.coroutines.UserDrinkWaterPunchCall;
import app.ext.AppExtKt;
import app.viewmodel.ViewModelLauncherKt;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 喝水界面
 */
@Route(path = "/app/clock")
public final class WaterClockActivity extends Hilt_WaterClockActivity<UserVm> {

    public WaterClockActivity() {
        super(R.layout.activity_water_clock);
    }

    /**
     * Built on first use, so the view model is read only when the base class first asks for the
     * list; it holds the tips state first and then the day-sign state.
     */
    public final Lazy<List<ResultLiveData<? extends Object>>> dataSources =
            LazyKt.lazy(new DataSourcesProvider());

    /**
     * Created lazily, with 20 dp converted to pixels for this activity as its only argument.
     */
    public final Lazy<WaterLogAdapter> adapter =
            LazyKt.lazy(new AdapterProvider());

    /**
     * Set only when a tips result reports hours or minutes left; kept in a field so onDestroy can
     * cancel it.
     */
    public CountDownTimer countDownTimer;

    /**
     * Latest tips result; it is null until the first tips result arrives, and the click handler
     * does nothing while it or its current cup is null.
     */
    public DrinkWaterTipsEntity tipsEntity;

    final class DataSourcesProvider implements Function0<List<ResultLiveData<? extends Object>>> {

        @Override
        public List<ResultLiveData<? extends Object>> invoke() {
            return (List) CollectionsKt.listOf(new ResultLiveData[]{
                    getViewModel().getDrinkWaterTipsState(),
                    getViewModel().getDaySignState()
            });
        }
    }

    final class AdapterProvider implements Function0<WaterLogAdapter> {
        @Override
        public WaterLogAdapter invoke() {
            return new WaterLogAdapter((int) AppExtKt.dpToPx(WaterClockActivity.this, 20f));
        }
    }

    @Override
    public List<ResultLiveData<? extends Object>> getLiveDataList() {
        // The same list instance is returned on every call because the lazy keeps the first value.
        return dataSources.getValue();
    }

    @Override
    public void onPageReady() {
        // Requests tips once the page is ready; the result is delivered later to handleAsync.
        getViewModel().getDrinkWaterTips();
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        RecyclerView rvList = (RecyclerView) findCachedView(R.id.rvList);
        Intrinsics.checkNotNullExpressionValue(rvList, "rvList");
        rvList.setAdapter(adapter.getValue());
        MaterialButton btClock = (MaterialButton) findCachedView(R.id.btClock);
        Intrinsics.checkNotNullExpressionValue(btClock, "btClock");
        AppExtKt.setOnClick(btClock, null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Reads the cup from the last stored tips result at click time, not at setup time.
                DrinkWaterSite curSite = tipsEntity != null ? tipsEntity.getCurDrinkWaterSite() : null;
                if (curSite != null) {
                    UserVm vm = getViewModel();
                    int drinkCupNumber = curSite.getDrinkCupNumber();
                    // The gold amount comes as a string and is parsed as a decimal int before it
                    // is passed to the punch call.
                    int drinkGold = Integer.parseInt(curSite.getDrinkGold());
                    // The punch result is posted to the day-sign state, the same state listed in
                    // dataSources, so it comes back through handleAsync.
                    ViewModelLauncherKt.launch(vm, vm.getDaySignState(),
                            new UserDrinkWaterPunchCall(vm, drinkCupNumber, drinkGold),
                            new DrinkWaterPunchCoroutine(vm, null), null);
                }
                return Unit.INSTANCE;
            }

        });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // One colour is used for both the status bar and the toolbar background so that they
        // match.
        final int titleColor = Color.parseColor("#56BFE1");
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        window.setStatusBarColor(titleColor);
        Toolbar toolbar = this.getToolbarView();
        toolbar.setBackgroundColor(titleColor);
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            // -1 is 0xFFFFFFFF, opaque white, so the navigation icon and the title on the next
            // line are drawn white on the coloured bar.
            navigationIcon.setTintList(ColorStateList.valueOf(-1));
        }
        this.getTitleView().setTextColor(-1);
    }

    // 23：喝水提示数据；24：喝水打卡结果
    @Override
    public Object handleAsync(int dataId, Object resultBean, Continuation<? super Unit> $completion) {
        String msg;
        // Any id other than 23 or 24 is ignored and returns right away.
        if (dataId != 23) {
            if (dataId == 24) {
                UserDaySignEntity userDaySignEntity = (UserDaySignEntity) resultBean;
                // Reloads tips after a check-in so that the next id-23 result refreshes the
                // labels, the button state, the countdown and the log list.
                getViewModel().getDrinkWaterTips();
                LiveData data = AppState.getShowGoldLiveData();
                // The entity's own message is shown only when the global show-gold flag is exactly
                // TRUE; a null LiveData or a null value falls back to a plain success text.
                if (Intrinsics.areEqual(data != null ? data.getValue() : null, Boolean.TRUE)) {
                    msg = userDaySignEntity != null ? userDaySignEntity.getMsg() : null;
                    if (msg == null) {
                        msg = getString(R.string.drink_water_sign_success);
                        Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.drink_water_sign_success)");
                    }
                } else {
                    msg = "成功！";
                }
                BaseDialogFragment dialog = new TipDialog(msg, null, null, null, null, 30);
                FragmentManager manager = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
                dialog.showSafely(manager);
            }
            return Unit.INSTANCE;
        }
        // Replaces the stored entity even with null, so after a null result later clicks do
        // nothing.
        tipsEntity = (DrinkWaterTipsEntity) resultBean;
        DrinkWaterSite curDrinkWaterSite =
                tipsEntity != null ? tipsEntity.getCurDrinkWaterSite() : null;
        /*
         * 没有当前杯次时禁用打卡按钮，并按已有记录数取对应的杯次用于展示
         */
        if (curDrinkWaterSite == null) {
            MaterialButton btClock = (MaterialButton) findCachedView(R.id.btClock);
            Intrinsics.checkNotNullExpressionValue(btClock, "btClock");
            btClock.setEnabled(false);
            ((MaterialButton) findCachedView(R.id.btClock)).
                    setBackgroundColor(ContextCompat.getColor(this, R.color.gray_light));
            DrinkWaterSite curSite;
            List<DrinkWaterSite> drinkWaterSites;
            if (tipsEntity != null && (drinkWaterSites = tipsEntity.getDrinkWaterSites()) != null) {
                List<DrinkWaterLog> logList = tipsEntity.getDrinkWaterLogList();
                // Takes the site at the last index of the log list, or index 0 when the list is
                // null. It is stored as the current cup only so the labels below have something to
                // show. An empty list also gives index 0.
                curSite = drinkWaterSites.get(logList != null && !logList.isEmpty() ? CollectionsKt.getLastIndex(logList) : 0);
            } else {
                curSite = null;
            }
            if (tipsEntity != null) {
                tipsEntity.setCurDrinkWaterSite(curSite);
            }
        } else {
            if (tipsEntity != null) {
                // The button is disabled and a timer is started only when hours or minutes are
                // above zero; a wait of seconds alone leaves the button enabled and starts no
                // timer.
                if (tipsEntity.getCountDownTimeHour() > 0 || tipsEntity.getCountDownTimeMinute() > 0) {
                    MaterialButton btClock = (MaterialButton) findCachedView(R.id.btClock);
                    Intrinsics.checkNotNullExpressionValue(btClock, "btClock");
                    btClock.setEnabled(false);
                    ((MaterialButton) findCachedView(R.id.btClock)).setBackgroundColor(ContextCompat.getColor(this, R.color.gray_light));
                    long minuteSecond = tipsEntity.getCountDownTimeMinute() * 60 * 1000L;
                    long hourSecond = tipsEntity.getCountDownTimeHour() * 60 * 60 * 1000L;
                    // Converts the wait to milliseconds; for example 1 h 30 min 15 s gives
                    // 3,600,000 + 1,800,000 + 15,000 = 5,415,000 ms.
                    long second = minuteSecond + hourSecond + tipsEntity.getCountDownTimeSecond() * 1000L;
                    // Ticks every 1000 ms and is given the entity and this activity.
                    countDownTimer = new WaterClockCountDownTimer(
                            tipsEntity, second, 1000L, this);
                    countDownTimer.start();
                }
            }
        }
        // Reads the current cup again because the branch above may have replaced it with a display
        // cup.
        if (tipsEntity != null) {
            curDrinkWaterSite = tipsEntity.getCurDrinkWaterSite();
            if (curDrinkWaterSite != null) {
                TextView tvTime = (TextView) findCachedView(R.id.tvTime);
                Intrinsics.checkNotNullExpressionValue(tvTime, "tvTime");
                tvTime.setText("第" + curDrinkWaterSite.getDrinkCupNumber() + "杯水 " +
                        curDrinkWaterSite.getStartTime() + '-' + curDrinkWaterSite.getEndTime());
                TextView ivTips = (TextView) findCachedView(R.id.ivTips);
                Intrinsics.checkNotNullExpressionValue(ivTips, "ivTips");
                ivTips.setText(new StringBuilder().append(curDrinkWaterSite.getSmallTipInfo()).
                        append('。').append(curDrinkWaterSite.getBigTipInfo()).toString());
                MaterialButton btClock = (MaterialButton) findCachedView(R.id.btClock);
                Intrinsics.checkNotNullExpressionValue(btClock, "btClock");
                btClock.setText("第" + curDrinkWaterSite.getDrinkCupNumber() + "杯水打卡");
            }
        }
        Collection<DrinkWaterLog> drinkWaterLogList =
                tipsEntity != null ? tipsEntity.getDrinkWaterLogList() : null;
        // The adapter is given only a non-empty log list; an empty or null list leaves any items
        // submitted earlier in place.
        if (!(drinkWaterLogList == null || drinkWaterLogList.isEmpty())) {
            MixedAdapter logAdapter = adapter.getValue();
            logAdapter.submitList(tipsEntity != null ? tipsEntity.getDrinkWaterLogList() : null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public View findCachedView(int viewId) {
        // The map is created on the first lookup.
        HashMap<Integer, View> hashMap = this.viewCache;
        if (hashMap == null) {
            hashMap = new HashMap<>();
            this.viewCache = hashMap;
        }
        View view = hashMap.get(viewId);
        // A null result is stored as well, but because get then returns null, a missing id makes
        // findViewById run again on each call.
        if (view == null) {
            view = findViewById(viewId);
            hashMap.put(viewId, view);
            if (view == null) {
                return null;
            }
        }
        return view;
    }

        /**
         * Maps view ids to the views found by findCachedView; it is null until the first lookup.
         */
        public HashMap<Integer, View> viewCache;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Copied to a local before the null check; only the timer held in the field at this moment
        // is cancelled.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
