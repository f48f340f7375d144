/*
 * Runs a clock-in screen backed by JigsawVm. onPrepare styles the toolbar, attaches the history
 * adapter and wires the punch button to start an UpPunchCoroutine. onPageReady starts observing ad
 * state and launches two requests: one for the top early risers and one for the friends rank.
 * handleAsync takes a command code and a value, and either fills the rank panel and history list
 * or shows the shared JigsawDialog with the punch entity's URL. When another page returns
 * RESULT_OK, the stored punchEntity's puzzle id goes to extractPuzzle.
 */
package com.open.pxt.page.jigsaw;

import app.component.ViewIds;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.open.pxt.R;
import com.open.pxt.base.widget.BaseDialogFragment;
import com.open.pxt.datasource.entity.GetUpTopEntity;
import com.open.pxt.datasource.entity.PunchEntity;
import com.open.pxt.vm.JigsawVm;
import com.open.pxt.widget.JigsawDialog;

import app.ad.api.AdHelper;
import app.history.ui.PunchRankAdapter;
import app.lifecycle.state.ResultLiveData;
import app.state.AppState;
import app.page.ad.AdPageNavigator;
import app.page.ad.EarlyClockHost;
import app.page.ad.EarlyClockAdObserver;
import app.vm.coroutines.FriendsPunchRankCall;
import app.vm.coroutines.TodayGetUpTopCoroutine;
import app.vm.coroutines.UpPunchCoroutine;
import app.ext.AppExtKt;
import app.viewmodel.ViewModelLauncherKt;

import java.util.HashMap;
import java.util.List;

@Route(path = "/app/jigsaw/earlyClock")
public final class EarlyClockActivity extends Hilt_EarlyClockActivity<JigsawVm> {
    public HashMap _$_findViewCache;
    /**
     * Built on first read and kept for the activity's life. onPrepare attaches it to rvHistory,
     * and handleAsync submits lists to it.
     */
    public final Lazy historyAdapter$delegate = LazyKt.lazy(ListAdapterFactory.INSTANCE);
    /**
     * The same dialog instance is reused for every show, so each handleAsync branch that shows it
     * first overwrites its jigsawSite.
     */
    public final Lazy clockInDialog$delegate = LazyKt.lazy(new ClockInDialogFactory());
    public AdHelper mAdHelper;
    /**
     * Only the command 41 branch of handleAsync sets this field. It stays null until that branch
     * runs, which makes onActivityResult do nothing.
     */
    public PunchEntity punchEntity;

    /**
     * Builds the dialog around an AdPageNavigator that wraps an EarlyClockHost for this activity.
     * Through the lazy delegate, it runs at most once.
     */
    final class ClockInDialogFactory extends Lambda<JigsawDialog> implements Function0<JigsawDialog> {
        ClockInDialogFactory() {
            super(0);
        }

        @Override
        public JigsawDialog invoke() {
            return new JigsawDialog(new AdPageNavigator(new EarlyClockHost(EarlyClockActivity.this)));
        }
    }

    /**
     * Lists the four view-model holders in a fixed order. getViewModel is called when the list is
     * first requested, not when the activity is built.
     */
    final class DataSourceListFactory extends Lambda<List<ResultLiveData<?>>> implements Function0<List<ResultLiveData<?>>> {
        DataSourceListFactory() {
            super(0);
        }

        @Override
        public List<ResultLiveData<?>> invoke() {
            return kotlin.collections.CollectionsKt.listOf(new ResultLiveData<?>[]{((JigsawVm) EarlyClockActivity.this.getViewModel()).getPunchEntityHolder(), ((JigsawVm) EarlyClockActivity.this.getViewModel()).getGetUpTopHolder(), ((JigsawVm) EarlyClockActivity.this.getViewModel()).getPunchRankHolder(), ((JigsawVm) EarlyClockActivity.this.getViewModel()).getPunchResult()});
        }
    }

    /**
     * Evaluated lazily, so every getLiveDataList call returns the same list object.
     */
    public final Lazy dataSources$delegate = LazyKt.lazy(new DataSourceListFactory());

    public EarlyClockActivity() {
        super(R.layout.activity_jigsaw_early_clock);
    }

    @Override
    public List<ResultLiveData<? extends Object>> getLiveDataList() {
        return (List) this.dataSources$delegate.getValue();
    }

    @Override
    public void onPrepare(Bundle bundle) {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor("#44A7FE"));
        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
        // If the toolbar has a navigation icon, it is tinted white. The icon is then set back
        // either way, and a null icon stays null.
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setTint(Color.WHITE);
        } else {
            navigationIcon = null;
        }
        toolbar.setNavigationIcon(navigationIcon);
        ((Toolbar) findCachedView(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EarlyClockActivity.this.finish();
            }
        });
        TextView titleView = (TextView) findCachedView(ViewIds.tvTitle);
        // Shows the activity's own title in the custom title view.
        titleView.setText(getTitle());
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rvHistory);
        recyclerView.setAdapter((PunchRankAdapter) this.historyAdapter$delegate.getValue());
        MaterialButton punchButton = (MaterialButton) findCachedView(ViewIds.btPunch);
        final class PunchClickAction extends Lambda<Unit> implements Function0<Unit> {
            PunchClickAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                JigsawVm jigsawVm = (JigsawVm) EarlyClockActivity.this.getViewModel();
                // Each click launches a new UpPunchCoroutine, and its result is delivered through
                // punchEntityHolder.
                ViewModelLauncherKt.launch(jigsawVm, jigsawVm.getPunchEntityHolder(), new UpPunchCoroutine(jigsawVm), null, null);
                return Unit.INSTANCE;
            }
        }
        AppExtKt.setOnClick(punchButton, null, new PunchClickAction());
    }

    @Override
    public void onPageReady() {
        // The observer is tied to this activity's lifecycle, so LiveData stops calling it once the
        // activity is destroyed.
        AppState.getAdLiveData().observe(this, new EarlyClockAdObserver<>(this));
        JigsawVm jigsawVm = getViewModel();
        // Both requests start together and report to separate holders, so either one may finish
        // first.
        ViewModelLauncherKt.launch(jigsawVm, jigsawVm.getGetUpTopHolder(), new TodayGetUpTopCoroutine(jigsawVm), null, null);
        ViewModelLauncherKt.launch(jigsawVm, jigsawVm.getPunchRankHolder(), new FriendsPunchRankCall(jigsawVm), null, null);
    }

    @Override
    public Object handleAsync(int command, Object value, Continuation<? super Unit> continuation) {
        // Acts as the empty fallback text in the 37, 41 and 42 branches.
        String shownText = "";
        // Uses the value as a PunchEntity only to set the dialog URL; it is not stored in
        // punchEntity. The call then goes on to show the dialog with its reward button hidden.
        if (command == 37) {
            JigsawDialog punchDialog = getClockInDialog();
            PunchEntity punchInfo = (PunchEntity) value;
            if (punchInfo != null) {
                String puzzleQuantityUrl = punchInfo.getPuzzleQuantityUrl();
                if (puzzleQuantityUrl != null) {
                    shownText = puzzleQuantityUrl;
                }
            }
            punchDialog.jigsawSite = shownText;
        } else if (command != 41) {
            if (command != 42) {
                if (command == 43) {
                    List list = (List) value;
                    RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rvHistory);
                    boolean listShown = false;
                    int emptyVisibility = View.GONE;
                    // A null or empty list hides rvHistory and shows clHistoryEmpty. A list of
                    // three items shows the list and hides the empty view.
                    recyclerView.setVisibility(!(list == null || list.isEmpty()) ? View.VISIBLE : View.GONE);
                    ConstraintLayout historyEmptyView = (ConstraintLayout) findCachedView(ViewIds.clHistoryEmpty);
                    if (recyclerView.getVisibility() == View.VISIBLE) {
                        listShown = true;
                    }
                    if (!listShown) {
                        emptyVisibility = View.VISIBLE;
                    }
                    historyEmptyView.setVisibility(emptyVisibility);
                    ((PunchRankAdapter) this.historyAdapter$delegate.getValue()).submitList(list);
                }
            } else {
                List<GetUpTopEntity> topList = (List<GetUpTopEntity>) value;
                boolean rankHidden = false;
                // A null or empty list leaves both rank panels as they were.
                if (!(topList == null || topList.isEmpty())) {
                    GetUpTopEntity firstRiser = null;
                    GetUpTopEntity secondRiser = null;
                    // Only the first entry typed "top1" and the first typed "top2" are kept. Later
                    // duplicates and other types are ignored.
                    for (GetUpTopEntity riser : topList) {
                        if (firstRiser == null && Intrinsics.areEqual(riser.getType(), "top1")) {
                            firstRiser = riser;
                        } else if (secondRiser == null && Intrinsics.areEqual(riser.getType(), "top2")) {
                            secondRiser = riser;
                        }
                    }
                    ConstraintLayout rankView = (ConstraintLayout) findCachedView(ViewIds.clRankBottom);
                    // A list holding only a "top2" entry shows clRankBottom, hides clRankEmpty and
                    // fills only the second slot. A non-empty list with neither type hides the
                    // panel and shows the empty view.
                    rankView.setVisibility((firstRiser != null || secondRiser != null) ? View.VISIBLE : View.GONE);
                    ConstraintLayout rankEmptyView = (ConstraintLayout) findCachedView(ViewIds.clRankEmpty);
                    if (!(rankView.getVisibility() == View.VISIBLE)) {
                        rankHidden = true;
                    }
                    rankEmptyView.setVisibility(rankHidden ? View.VISIBLE : View.GONE);
                    if (firstRiser != null) {
                        RoundedImageView firstAvatar = (RoundedImageView) findCachedView(ViewIds.ivRank1);
                        AppExtKt.loadImage(firstAvatar, firstRiser.getAvatar(), R.mipmap.ic_launcher, R.mipmap.ic_launcher);
                        TextView firstNameView = (TextView) findCachedView(ViewIds.prefixRank1);
                        String name = firstRiser.getName();
                        // A missing name or remark is shown as empty text rather than as "null".
                        if (name == null) {
                            name = "";
                        }
                        firstNameView.setText(name);
                        TextView firstTimeView = (TextView) findCachedView(ViewIds.tvTime1);
                        String remark = firstRiser.getRemark();
                        if (remark == null) {
                            remark = "";
                        }
                        firstTimeView.setText(remark);
                    }
                    if (secondRiser != null) {
                        RoundedImageView secondAvatar = (RoundedImageView) findCachedView(ViewIds.ivRank2);
                        AppExtKt.loadImage(secondAvatar, secondRiser.getAvatar(), R.mipmap.ic_launcher, R.mipmap.ic_launcher);
                        TextView secondNameView = (TextView) findCachedView(ViewIds.prefixRank2);
                        String secondName = secondRiser.getName();
                        if (secondName == null) {
                            secondName = "";
                        }
                        secondNameView.setText(secondName);
                        TextView secondTimeView = (TextView) findCachedView(ViewIds.tvTime2);
                        String secondRemark = secondRiser.getRemark();
                        // shownText is still empty here, so a null remark clears the second time
                        // view.
                        if (secondRemark != null) {
                            shownText = secondRemark;
                        }
                        secondTimeView.setText(shownText);
                    }
                }
            }
            return Unit.INSTANCE;
        } else {
            // Stores the entity for onActivityResult, then sets the dialog URL the same way as
            // command 37, falling back to an empty string.
            this.punchEntity = (PunchEntity) value;
            JigsawDialog punchDialog = getClockInDialog();
            PunchEntity punchInfo = this.punchEntity;
            if (punchInfo != null) {
                String puzzleQuantityUrl = punchInfo.getPuzzleQuantityUrl();
                if (puzzleQuantityUrl != null) {
                    shownText = puzzleQuantityUrl;
                }
            }
            punchDialog.jigsawSite = shownText;
        }
        // Reached only for commands 37 and 41.
        BaseDialogFragment punchDialog = getClockInDialog();
        FragmentManager fragmentManager = getSupportFragmentManager();
        punchDialog.showSafely(fragmentManager);
        // The dialog's views exist only once it is shown.
        if (command == 37) {
            MaterialButton rewardButton = (MaterialButton) getClockInDialog().findCachedView(ViewIds.btGetReward);
            rewardButton.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any request code is accepted; only the result code is checked. If the stored entity's
        // puzzleId is the Number 12.0, intValue gives 12 and extractPuzzle receives "12".
        if (resultCode == Activity.RESULT_OK) {
            PunchEntity punchInfo = this.punchEntity;
            if (punchInfo != null) {
                Number puzzleId = punchInfo.getPuzzleId();
                if (puzzleId != null) {
                    getViewModel().extractPuzzle(String.valueOf(puzzleId.intValue()));
                }
            }
        }
    }

    @Override
    public View findCachedView(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(viewId);
        this._$_findViewCache.put(Integer.valueOf(viewId), findViewById);
        return findViewById;
    }

    /**
     * The first call builds the dialog through ClockInDialogFactory, and later calls return that
     * same instance.
     */
    public final JigsawDialog getClockInDialog() {
        return (JigsawDialog) this.clockInDialog$delegate.getValue();
    }
}
