/*
 * Fragment that shows a jigsaw list, two fixed task entries and an animated enter button. Views
 * are found through a per-fragment cache that onDestroyView empties. onAfterObserve fills the task
 * list and calls onAction, which launches a JigsawListCall into the view model's jigsaw list
 * holder. That holder is the only entry returned by getLiveDataList, and handleAsync passes
 * payloads that arrive with code 500 to the jigsaw adapter. Both adapters and the live-data list
 * are built lazily on first use.
 */
package com.open.pxt.page.main;

import app.component.ViewIds;
import app.runtime.android.util.CoroutineUtils;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.button.MaterialButton;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.JigsawEntity;
import com.open.pxt.datasource.entity.SettingEntity;
import com.open.pxt.vm.JigsawVm;

import app.ext.AppExtKt;
import app.viewmodel.ViewModelLauncherKt;
import app.history.ui.JigsawAdapter;
import app.history.ui.SettingAdapter;
import app.lifecycle.state.ResultLiveData;
import app.ad.api.AdHelper;
import app.page.main.AccompanyAdObserver;
import app.page.main.ActionCallback;
import app.page.main.SettingItemClickHandler;
import app.page.main.WithJigsawDataAction;
import app.state.AppState;
import app.vm.coroutines.JigsawListCall;

import java.util.HashMap;
import java.util.List;

public final class AccompanyFragment extends Hilt_AccompanyFragment<JigsawVm> implements ActionCallback {
    public AdHelper mAdHelper;
    /**
     * Maps view ids to looked-up views. It is created on first lookup and cleared when the view is
     * destroyed, so views from an old hierarchy are not reused.
     */
    public HashMap viewCache;
    /**
     * Each Lazy runs its factory once per fragment instance, on first getValue, and keeps the
     * result for the fragment's lifetime.
     */
    public final Lazy taskAdapter = CoroutineUtils.lazy(new SettingAdapterFactory());
    public final Lazy jigsawAdapter = CoroutineUtils.lazy(new JigsawAdapterFactory());
    public final Lazy jigsawItems = CoroutineUtils.lazy(new JigsawItemsProvider());

    /**
     * Builds the task list adapter and routes item clicks to SettingItemClickHandler with this
     * fragment.
     */
    public final class SettingAdapterFactory extends Lambda<SettingAdapter> implements Function0<SettingAdapter> {
        public SettingAdapterFactory() {
            super(0);
        }

        @Override
        public SettingAdapter invoke() {
            SettingAdapter listAdapter = new SettingAdapter();
            listAdapter.setItemClickListener(new SettingItemClickHandler(AccompanyFragment.this));
            return listAdapter;
        }
    }

    /**
     * Builds the jigsaw adapter from two color lists: the primary color resource and a transparent
     * one.
     */
    public final class JigsawAdapterFactory extends Lambda<JigsawAdapter> implements Function0<JigsawAdapter> {
        public JigsawAdapterFactory() {
            super(0);
        }

        @Override
        public JigsawAdapter invoke() {
            Fragment fragment = AccompanyFragment.this;
            Intrinsics.checkNotNullParameter(fragment, "$this$getCompatColorStateList");
            // requireContext throws if the fragment is not attached, so this factory must only run
            // while attached.
            ColorStateList primaryColors = ContextCompat.getColorStateList(fragment.requireContext(), R.color.colorPrimary);
            // Throws if the color resource resolves to null, rather than passing null into the
            // adapter.
            Intrinsics.checkNotNull(primaryColors);
            // A color value of 0 is fully transparent, as the check message below spells out.
            ColorStateList valueOf = ColorStateList.valueOf(0);
            Intrinsics.checkNotNullExpressionValue(valueOf, "ColorStateList.valueOf(Color.TRANSPARENT)");
            return new JigsawAdapter(primaryColors, valueOf);
        }
    }

    /**
     * Supplies a single-element list holding the view model's jigsaw list holder. Reading it calls
     * getViewModel, so the first access must come after the view model is available.
     */
    public final class JigsawItemsProvider extends Lambda<List<? extends ResultLiveData<List<? extends JigsawEntity>>>> implements Function0<List<? extends ResultLiveData<List<? extends JigsawEntity>>>> {
        public JigsawItemsProvider() {
            super(0);
        }

        @Override
        public List<? extends ResultLiveData<List<? extends JigsawEntity>>> invoke() {
            return (List) CollectionsKt.listOf((ResultLiveData) ((JigsawVm) AccompanyFragment.this.getViewModel()).getJigsawListHolder());
        }
    }

    public AccompanyFragment() {
        super(R.layout.fragment_accompany);
    }

    /**
     * Reloads the jigsaw list by launching a JigsawListCall with the holder as its target.
     * onAfterObserve calls it once, and the fragment can also call it through ActionCallback.
     */
    @Override
    public void onAction() {
        JigsawVm jigsawVm = getViewModel();
        ViewModelLauncherKt.launch(jigsawVm, jigsawVm.getJigsawListHolder(), new JigsawListCall(jigsawVm), null, null);
    }

    @Override
    public void initView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Loads the button scale animation; requireContext throws if the fragment is detached.
        Animation loadAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.btn_scale);
        int btEnter = ViewIds.btEnter;
        ((MaterialButton) findCachedView(btEnter)).startAnimation(loadAnimation);
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rvJigsaw);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvJigsaw");
        recyclerView.setAdapter(getJigsawAdapter());
        RecyclerView taskList = (RecyclerView) findCachedView(ViewIds.rvTask);
        Intrinsics.checkNotNullExpressionValue(taskList, "rvTask");
        taskList.setAdapter((SettingAdapter) this.taskAdapter.getValue());
        MaterialButton enterButton = (MaterialButton) findCachedView(btEnter);
        Intrinsics.checkNotNullExpressionValue(enterButton, "btEnter");
        AppExtKt.setOnClick(enterButton, null, new EnterClickAction());
    }

    public final JigsawAdapter getJigsawAdapter() {
        return (JigsawAdapter) this.jigsawAdapter.getValue();
    }

    /**
     * Returns the cached view when present. Otherwise it searches the fragment's root view and
     * stores the result. With no root view it returns null and caches nothing. A null findViewById
     * result is stored but still triggers a fresh search on the next call, because a null lookup
     * is treated as a miss.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    /**
     * Empties the view cache without discarding the map; onDestroyView calls this after the view
     * hierarchy is gone.
     */
    @Override
    public void onFragmentReady() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public Object handleAsync(int what, Object payload, Continuation continuation) {
        if (what == 500) {
            getJigsawAdapter().submitList((List) payload);
        }
        return Unit.INSTANCE;
    }

    @Override
    public List<ResultLiveData<List<JigsawEntity>>> getLiveDataList() {
        return (List) this.jigsawItems.getValue();
    }

    /**
     * The cache is cleared after the base teardown, so later lookups search the new view instead
     * of returning destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onFragmentReady();
    }

    /**
     * Handles enter-button clicks by navigating to the jigsaw route, with a WithJigsawDataAction
     * bound to this fragment as the extra argument.
     */
    public final class EnterClickAction extends Lambda<Unit> implements Function0<Unit> {
        public EnterClickAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            AppExtKt.navigate(AccompanyFragment.this, "/app/jigsaw", null, new WithJigsawDataAction(AccompanyFragment.this));
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs after observation is set up. It fills the task list, starts the jigsaw load, and then
     * observes ad data. The observer is tied to the fragment's own lifecycle, not the view's.
     */
    @Override
    public void onAfterObserve() {
        // Two fixed task entries, each opening its own jigsaw sub-route; the six-argument constructor needs no
        // defaults mask for the unset arguments.
        List listOf = CollectionsKt.listOf(new SettingEntity[]{new SettingEntity(R.drawable.ic_parent_accompany, null, null, null, "/app/jigsaw/parentAccompany", false), new SettingEntity(R.drawable.ic_clock_early, null, null, null, "/app/jigsaw/earlyClock", false)});
        ((SettingAdapter) this.taskAdapter.getValue()).submitList(listOf);
        onAction();
        AppState.getAdLiveData().observe(this, new AccompanyAdObserver<>(this));
    }
}
