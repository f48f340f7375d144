/*
 * Shows the user's coin wallet and coin history. onPageReady asks the UserVm for wallet and
 * account info and launches the gold-rate call into errorState1003. handleAsync receives results
 * keyed by an integer token: 8 fills the three coin labels, 12 fills the history list and toggles
 * the empty state, and 1003 sets the exchange tip. The cash-out button opens the cash-out page
 * with request code 3001, and a RESULT_OK return repeats the wallet and account queries and also
 * fetches user info.
 */
package com.open.pxt.page.user;

import app.component.ViewIds;
import kotlin.LazyKt;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.button.MaterialButton;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.WalletEntity;
import com.open.pxt.vm.UserVm;

import app.history.ui.CoinHistoryAdapter;
import app.lifecycle.state.ResultLiveData;
import app.core.base.util.NumberFormatter;
import app.page.user.WalletPostcardBuilder;
import app.vm.coroutines.UserGoldRateCall;
import app.ext.AppExtKt;
import app.viewmodel.ViewModelLauncherKt;
import kotlin.collections.ArraysKt;

import java.util.HashMap;
import java.util.List;

@Route(path = "/app/coin")
public final class CoinActivity extends Hilt_CoinActivity<UserVm> {
    /**
     * A lazy holder backed by CoinAdapterFactory, so one CoinHistoryAdapter is created on first
     * use and shared by onPrepare and handleAsync.
     */
    public final Lazy adapter;
    /**
     * Lazy so getViewModel() runs only when getLiveDataList is first read, not in the constructor.
     */
    public final Lazy dataSources;
    public HashMap viewCache;
    /**
     * Holds the last wallet received under token 8, including null.
     */
    public WalletEntity wallet;

    @Override
    public void onPageReady() {
        getViewModel().sendTokenQueryWallet();
        getViewModel().sendTokenQueryAccountInfo();
        UserVm vm = getViewModel();
        // The call writes its outcome into getErrorState1003(), which is also the fourth entry
        // returned by getLiveDataList.
        ViewModelLauncherKt.launch(vm, vm.getErrorState1003(), new UserGoldRateCall(vm), null, null);
    }

    @Override
    public void onPrepare(Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                // light status bar
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        ImageView imageView = (ImageView) findCachedView(ViewIds.ivEmpty);
        // Tapping the empty-state image hides the empty group and then derives the list's
        // visibility from it, so the list becomes visible.
        final class EmptyClickAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                Group group = (Group) CoinActivity.this.findCachedView(ViewIds.gEmpty);
                group.setVisibility(8);
                RecyclerView recyclerView = (RecyclerView) CoinActivity.this.findCachedView(ViewIds.rvList);
                Group group2 = (Group) CoinActivity.this.findCachedView(ViewIds.gEmpty);
                // Visibility 0 is VISIBLE and 8 is GONE, so the list is shown exactly when the
                // empty group is not visible.
                recyclerView.setVisibility(group2.getVisibility() == 0 ? 8 : 0);
                return Unit.INSTANCE;
            }

            public EmptyClickAction() {
                super(0);
            }
        }
        AppExtKt.setOnClick(imageView, null, new EmptyClickAction());

        // The shared adapter is attached here before any data arrives; submitList in handleAsync
        // fills it later.
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rvList);
        recyclerView.setAdapter((CoinHistoryAdapter) this.adapter.getValue());
        MaterialButton materialButton = (MaterialButton) findCachedView(ViewIds.btCashOut);
        final class CashOutClickAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                // 3001 is the request code checked in onActivityResult
                AppExtKt.navigate(CoinActivity.this, "/app/money/cashOut", 3001, new WalletPostcardBuilder(CoinActivity.this));
                return Unit.INSTANCE;
            }

            public CashOutClickAction() {
                super(0);
            }
        }
        AppExtKt.setOnClick(materialButton, null, new CashOutClickAction());
    }

    /**
     * Tokens other than 8, 12 and 1003 do nothing. shownText starts empty and serves as the
     * fallback for both the tip and the total.
     */
    @Override
    public Object handleAsync(int token, Object data, Continuation<? super Unit> continuation) {
        String shownText = "";
        TextView textView;
        String text;
        if (token != 8) {
            if (token == 12) {
                List list = (List) data;
                Group group = (Group) findCachedView(ViewIds.gEmpty);
                // Worked example: a null or empty list makes the group visible (0), so the next
                // lines set the list to 8; a list with two records hides the group and shows the
                // list.
                group.setVisibility(list == null || list.isEmpty() ? 0 : 8);
                RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rvList);
                Group group2 = (Group) findCachedView(ViewIds.gEmpty);
                recyclerView.setVisibility(group2.getVisibility() == 0 ? 8 : 0);
                ((CoinHistoryAdapter) this.adapter.getValue()).submitList(list);
            } else if (token == 1003) {
                textView = (TextView) findCachedView(ViewIds.tvExchangeTip);
                // A null payload, or a null toString result, leaves the tip as an empty string
                // rather than "null".
                if (data != null) {
                    text = data.toString();
                    if (text != null) {
                        shownText = text;
                    }
                }
                textView.setText(shownText);
            }
        } else {
            // The wallet is stored even when null, but the labels update only for a non-null
            // wallet, so a null keeps the previous numbers on screen.
            WalletEntity walletEntity = (WalletEntity) data;
            this.wallet = walletEntity;
            if (walletEntity != null) {
                TextView coinView = (TextView) findCachedView(ViewIds.tvCoin);
                Double myGlod = walletEntity.getMyGlod();
                String coin;
                // The assignment inside the condition means a null amount and a null formatted
                // string both fall back to "".
                if (myGlod == null || (coin = NumberFormatter.format2(myGlod)) == null) {
                    coin = "";
                }
                coinView.setText(coin);
                TextView coinTodayView = (TextView) findCachedView(ViewIds.tvCoinToday);
                Double todayGlod = walletEntity.getTodayGlod();
                String coinToday;
                if (todayGlod == null || (coinToday = NumberFormatter.format2(todayGlod)) == null) {
                    coinToday = "";
                }
                coinTodayView.setText(coinToday);
                // The total uses the shared shownText, which is still empty here because the 1003
                // branch did not run.
                textView = (TextView) findCachedView(ViewIds.tvCoinTotal);
                Double totalEarnGlod = walletEntity.getTotalEarnGlod();
                if (totalEarnGlod != null) {
                    text = NumberFormatter.format2(totalEarnGlod);
                    if (text != null) {
                        shownText = text;
                    }
                }
                textView.setText(shownText);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Only the lazy holders are created here; no view model access happens until they are read.
     */
    public CoinActivity() {
        super(R.layout.activity_coin);
        this.adapter = LazyKt.lazy(CoinAdapterFactory.INSTANCE);
        // Returns the four sources in this order: wallet, coin list, account, errorState1003.
        final class DataSourcesFactory extends Lambda<List<? extends ResultLiveData<? extends Object>>> implements Function0<List<? extends ResultLiveData<? extends Object>>> {
            @Override
            public List<? extends ResultLiveData<? extends Object>> invoke() {
                return ArraysKt.asList(new ResultLiveData[]{((UserVm) CoinActivity.this.getViewModel()).getWalletData(),
                        ((UserVm) CoinActivity.this.getViewModel()).getCoinListData(),
                        ((UserVm) CoinActivity.this.getViewModel()).getAccountData(),
                        ((UserVm) CoinActivity.this.getViewModel()).getErrorState1003()});
            }

            public DataSourcesFactory() {
                super(0);
            }
        }
        this.dataSources = LazyKt.lazy(new DataSourcesFactory());
    }

    @Override
    public List<ResultLiveData<?>> getLiveDataList() {
        return (List) this.dataSources.getValue();
    }

    /**
     * Searches the activity's content directly, so there is no null-root check; the cache is never
     * cleared in this class.
     */
    @Override
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK; cancelled or other results return without refreshing.
        if (resultCode != -1) {
            return;
        }
        // Only the cash-out request code refreshes. The gold-rate call from onPageReady is not
        // relaunched.
        if (requestCode == 3001) {
            getViewModel().sendTokenQueryWallet();
            getViewModel().sendTokenQueryAccountInfo();
            getViewModel().getUserInfo();
        }
    }
}
