package com.open.pxt.page.jigsaw;

import app.component.ViewIds;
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
import app.vm.coroutines.FriendsPunchRankContinuation;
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
     * Adapter and dialog are created lazily on first getValue. This keeps the dialog listener from
     * capturing the activity before construction finishes.
     */
    public final Lazy historyAdapter$delegate = LazyKt.lazy(ListAdapterFactory.INSTANCE);
    public final Lazy clockInDialog$delegate = LazyKt.lazy(new ClockInDialogFactory());
    public AdHelper mAdHelper;
    public PunchEntity punchEntity;

    final class ClockInDialogFactory extends Lambda<JigsawDialog> implements Function0<JigsawDialog> {
        ClockInDialogFactory() {
            super(0);
        }

        @Override
        public JigsawDialog invoke() {
            return new JigsawDialog(new AdPageNavigator(new EarlyClockHost(EarlyClockActivity.this)));
        }
    }

    final class DataSourceListFactory extends Lambda<List<ResultLiveData<?>>> implements Function0<List<ResultLiveData<?>>> {
        DataSourceListFactory() {
            super(0);
        }

        @Override
        public List<ResultLiveData<?>> invoke() {
            // The view model's four result holders. Their results arrive in handleAsync keyed by
            // the int codes below.
            return kotlin.collections.CollectionsKt.listOf(new ResultLiveData<?>[]{((JigsawVm) EarlyClockActivity.this.getViewModel()).getPunchEntityHolder(), ((JigsawVm) EarlyClockActivity.this.getViewModel()).getGetUpTopHolder(), ((JigsawVm) EarlyClockActivity.this.getViewModel()).getPunchRankHolder(), ((JigsawVm) EarlyClockActivity.this.getViewModel()).getPunchResult()});
        }
    }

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
        // The navigation icon is tinted white (-1) and then set again so the tinted drawable is
        // the one shown. With no icon the toolbar is set to null.
        window.setStatusBarColor(Color.parseColor("#44A7FE"));
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(ViewIds.toolbar);
        Toolbar toolbar2 = (Toolbar) _$_findCachedViewById(ViewIds.toolbar);
        Drawable navigationIcon = toolbar2.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setTint(-1);
        } else {
            navigationIcon = null;
        }
        toolbar.setNavigationIcon(navigationIcon);
        ((Toolbar) _$_findCachedViewById(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EarlyClockActivity.this.finish();
            }
        });
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.tvTitle);
        textView.setText(getTitle());
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.rvHistory);
        recyclerView.setAdapter((PunchRankAdapter) this.historyAdapter$delegate.getValue());
        MaterialButton materialButton = (MaterialButton) _$_findCachedViewById(ViewIds.btPunch);
        final class PunchClickAction extends Lambda<Unit> implements Function0<Unit> {
            PunchClickAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                JigsawVm jigsawVm = (JigsawVm) EarlyClockActivity.this.getViewModel();
                // A tap starts the punch request. Its result is stored in punchEntityHolder, which
                // appears to report through code 41.
                ViewModelLauncherKt.launch(jigsawVm, jigsawVm.getPunchEntityHolder(), new UpPunchCoroutine(jigsawVm), null, null);
                return Unit.INSTANCE;
            }
        }
        AppExtKt.setOnClick(materialButton, null, new PunchClickAction());
    }

    @Override
    public void onPageReady() {
        AppState appState = AppState.INSTANCE;
        // Ad updates are observed for this activity's lifecycle only. Today's top list and the
        // friends' rank load once the page is ready.
        AppState.getAdLiveData().observe(this, new EarlyClockAdObserver<>(this));
        JigsawVm jigsawVm = (JigsawVm) getViewModel();
        ViewModelLauncherKt.launch(jigsawVm, jigsawVm.getGetUpTopHolder(), new TodayGetUpTopCoroutine(jigsawVm), null, null);
        JigsawVm jigsawVm2 = (JigsawVm) getViewModel();
        ViewModelLauncherKt.launch(jigsawVm2, jigsawVm2.getPunchRankHolder(), new FriendsPunchRankContinuation(jigsawVm2), null, null);
    }

    @Override
    public Object handleAsync(int i, Object obj, Continuation<? super Unit> continuation) {
        // Empty string is the fallback for missing URLs and remarks; it is reassigned in some
        // branches, so it is not always empty later.
        String str = "";
        // Code 37 sets the dialog URL and hides the reward button, then falls through to show the
        // dialog.
        if (i == 37) {
            JigsawDialog clockInDialog = getClockInDialog();
            PunchEntity punchEntity2 = (PunchEntity) obj;
            if (punchEntity2 != null) {
                String puzzleQuantityUrl = punchEntity2.getPuzzleQuantityUrl();
                if (puzzleQuantityUrl != null) {
                    str = puzzleQuantityUrl;
                }
            }
            clockInDialog.jigsawSite = str;
        } else if (i != 41) {
            // Codes 42 and 43 only update views and return early. Only codes 37 and 41 reach the
            // dialog display at the end.
            if (i != 42) {
                if (i == 43) {
                    List list = (List) obj;
                    RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.rvHistory);
                    boolean z = false;
                    int i2 = 8;
                    // Empty or null list shows the empty-state layout instead of the list. The
                    // empty view is derived from the list's visibility so exactly one of the two
                    // is shown.
                    recyclerView.setVisibility(!(list == null || list.isEmpty()) ? 0 : 8);
                    ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.clHistoryEmpty);
                    RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.rvHistory);
                    if (recyclerView2.getVisibility() == 0) {
                        z = true;
                    }
                    if (!z) {
                        i2 = 0;
                    }
                    constraintLayout.setVisibility(i2);
                    ((PunchRankAdapter) this.historyAdapter$delegate.getValue()).submitList(list);
                }
            } else {
                List<GetUpTopEntity> list2 = (List<GetUpTopEntity>) obj;
                boolean z2 = false;
                if (!(list2 == null || list2.isEmpty())) {
                    GetUpTopEntity getUpTopEntity = null;
                    GetUpTopEntity getUpTopEntity2 = null;
                    // Takes the first entry of type "top1" and the first of type "top2"; later
                    // duplicates are ignored. An entry is checked for top2 only if it did not
                    // become top1.
                    for (GetUpTopEntity getUpTopEntity3 : list2) {
                        if (getUpTopEntity == null && Intrinsics.areEqual(getUpTopEntity3.getType(), "top1")) {
                            getUpTopEntity = getUpTopEntity3;
                        } else if (getUpTopEntity2 == null && Intrinsics.areEqual(getUpTopEntity3.getType(), "top2")) {
                            getUpTopEntity2 = getUpTopEntity3;
                        }
                    }
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(ViewIds.clRankBottom);
                    // The rank block shows if at least one of top1 and top2 exists; otherwise the
                    // rank empty view shows. A null or empty list changes nothing.
                    constraintLayout2.setVisibility((getUpTopEntity != null || getUpTopEntity2 != null) ? 0 : 8);
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) _$_findCachedViewById(ViewIds.clRankEmpty);
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) _$_findCachedViewById(ViewIds.clRankBottom);
                    if (!(constraintLayout4.getVisibility() == 0)) {
                        z2 = true;
                    }
                    constraintLayout3.setVisibility(z2 ? 0 : 8);
                    if (getUpTopEntity != null) {
                        RoundedImageView roundedImageView = (RoundedImageView) _$_findCachedViewById(ViewIds.ivRank1);
                        AppExtKt.loadImage(roundedImageView, getUpTopEntity.getAvatar(), R.mipmap.ic_launcher, R.mipmap.ic_launcher);
                        TextView textView = (TextView) _$_findCachedViewById(ViewIds.prefixRank1);
                        String name = getUpTopEntity.getName();
                        if (name == null) {
                            name = "";
                        }
                        textView.setText(name);
                        TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.tvTime1);
                        String remark = getUpTopEntity.getRemark();
                        if (remark == null) {
                            remark = "";
                        }
                        textView2.setText(remark);
                    }
                    if (getUpTopEntity2 != null) {
                        RoundedImageView roundedImageView2 = (RoundedImageView) _$_findCachedViewById(ViewIds.ivRank2);
                        AppExtKt.loadImage(roundedImageView2, getUpTopEntity2.getAvatar(), R.mipmap.ic_launcher, R.mipmap.ic_launcher);
                        TextView textView3 = (TextView) _$_findCachedViewById(ViewIds.prefixRank2);
                        String name2 = getUpTopEntity2.getName();
                        if (name2 == null) {
                            name2 = "";
                        }
                        textView3.setText(name2);
                        TextView textView4 = (TextView) _$_findCachedViewById(ViewIds.tvTime2);
                        String remark2 = getUpTopEntity2.getRemark();
                        if (remark2 != null) {
                            str = remark2;
                        }
                        textView4.setText(str);
                    }
                }
            }
            return Unit.INSTANCE;
        } else {
            // Code 41 keeps the punch so onActivityResult can use its puzzle id, then falls
            // through to show the dialog.
            this.punchEntity = (PunchEntity) obj;
            JigsawDialog clockInDialog2 = getClockInDialog();
            PunchEntity punchEntity3 = this.punchEntity;
            if (punchEntity3 != null) {
                String puzzleQuantityUrl = punchEntity3.getPuzzleQuantityUrl();
                if (puzzleQuantityUrl != null) {
                    str = puzzleQuantityUrl;
                }
            }
            clockInDialog2.jigsawSite = str;
        }
        BaseDialogFragment clockInDialog3 = getClockInDialog();
        FragmentManager q = getSupportFragmentManager();
        // Reached only for codes 37 and 41, and for any code not handled above.
        clockInDialog3.showSafely(q);
        // The dialog's views exist only once it is shown.
        if (i == 37) {
            MaterialButton materialButton = (MaterialButton) getClockInDialog()._$_findCachedViewById(ViewIds.btGetReward);
            materialButton.setVisibility(8);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only RESULT_OK (-1), as set by AppWebViewActivity.finish, triggers extraction. A missing
        // punch or puzzle id skips it.
        if (i2 == -1) {
            PunchEntity punchEntity2 = this.punchEntity;
            if (punchEntity2 != null) {
                Number puzzleId = punchEntity2.getPuzzleId();
                if (puzzleId != null) {
                    ((JigsawVm) getViewModel()).extractPuzzle(String.valueOf(puzzleId.intValue()));
                }
            }
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public final JigsawDialog getClockInDialog() {
        return (JigsawDialog) this.clockInDialog$delegate.getValue();
    }
}
