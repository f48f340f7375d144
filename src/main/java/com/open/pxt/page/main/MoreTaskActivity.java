/*
 * Activity that lists extra tasks in a grid and opens a route for each tapped task. onPrepare sets
 * a light status bar, spacing and the click handler on the grid. onPageReady asks the view model
 * for the task list, and handleAsync submits each non-empty result list to the adapter. The task
 * adapter and the observed live-data list are created lazily, once per activity instance.
 */
package com.open.pxt.page.main;

import app.component.ViewIds;
import app.runtime.android.util.CoroutineUtils;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.TaskEntity;
import com.open.pxt.vm.SettingVm;

import unnamed.TaskJumpPostcardBinderLast;
import app.ext.AppExtKt;
import app.history.ui.TaskMoreAdapter;
import app.core.adapter.MixedAdapter;
import app.lifecycle.state.ResultLiveData;
import app.ui.support.GridSpacingDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Registers the activity with ARouter under this path, so navigation by that route string opens
 * it.
 */
@Route(path = "/app/task/more")
public final class MoreTaskActivity extends Hilt_MoreTaskActivity<SettingVm> {
    /**
     * Caches views by id after the first findViewById; it is never cleared within this activity.
     */
    public HashMap cachedViews;
    /**
     * The shared factory instance returns a new adapter on each invoke, so each activity still
     * gets its own adapter.
     */
    public final Lazy taskAdapter = CoroutineUtils.lazy(TaskMoreAdapterFactory.INSTANCE);
    public final Lazy taskItems = CoroutineUtils.lazy(new TaskItemsProvider());

    /**
     * Exposes the view model's task state as the single live data this activity observes.
     */
    public final class TaskItemsProvider extends Lambda<List<? extends ResultLiveData<List<? extends TaskEntity>>>> implements Function0<List<? extends ResultLiveData<List<? extends TaskEntity>>>> {
        public TaskItemsProvider() {
            super(0);
        }

        @Override
        public List<? extends ResultLiveData<List<? extends TaskEntity>>> invoke() {
            return (List) CoroutineUtils.listOf(((SettingVm) MoreTaskActivity.this.getViewModel()).getTaskState());
        }
    }

    /** Opens the route that matches the tapped task's button type. */
    public final class TaskClickHandler extends Lambda<Unit> implements Function3<MixedAdapter<TaskEntity>.ItemViewHolder, Integer, TaskEntity, Unit> {
        public TaskClickHandler() {
            super(3);
        }

        @Override
        public Unit invoke(MixedAdapter<TaskEntity>.ItemViewHolder holder, Integer position, TaskEntity entity) {
            // Unboxes the position and discards it; a null position would throw here.
            position.intValue();
            Intrinsics.checkNotNullParameter(holder, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(entity, "data");
            MoreTaskActivity activity = MoreTaskActivity.this;
            Objects.requireNonNull(activity);
            String bottonType = entity.getBottonType();
            TaskJumpPostcardBinderLast extras;
            String jumpUrl;
            int defaultsMask;
            if (bottonType != null) {
                // Switches on the hash first and then confirms with equals, since "1", "2" and "4"
                // hash to their character codes 49, 50 and 52, and other strings may share those
                // hashes.
                int hashCode = bottonType.hashCode();
                if (hashCode != 49) {
                    if (hashCode == 50) {
                        // For type "2" the entity's jump URL is used; a null URL, or any other
                        // string hashing to 50, falls back to the development route.
                        if (!bottonType.equals("2") || (jumpUrl = entity.getJumpUrl()) == null) {
                            jumpUrl = "/app/development";
                        }
                        extras = null;
                        defaultsMask = 62;
                    } else if (hashCode != 52 || !bottonType.equals("4")) {
                        jumpUrl = "/app/development";
                        extras = null;
                        defaultsMask = 62;
                    } else {
                        // For type "4" the route is the ad page, with a binder built from code 1
                        // and the tapped entity. For example, bottonType "4" gives hash 52, passes
                        // the equals check and lands here.
                        extras = new TaskJumpPostcardBinderLast(1, entity);
                        jumpUrl = "/app/common/ad";
                        defaultsMask = 58;
                    }
                } else if (!bottonType.equals("1")) {
                    jumpUrl = "/app/development";
                    extras = null;
                    defaultsMask = 62;
                } else {
                    // For type "1" the web view route is used, with a binder built from code 0 and
                    // the entity.
                    extras = new TaskJumpPostcardBinderLast(0, entity);
                    jumpUrl = "/app/common/webView";
                    defaultsMask = 58;
                }
            } else {
                // A null button type takes the development route, with no extras.
                jumpUrl = "/app/development";
                extras = null;
                defaultsMask = 62;
            }
            // Extras are null on every fallback path and non-null only for types "1" and "4".
            AppExtKt.navigate(activity, jumpUrl, null, extras);
            return Unit.INSTANCE;
        }
    }

    public MoreTaskActivity() {
        super(R.layout.activity_task_more);
    }

    /**
     * Caches each result of findViewById by id. A null result is stored but treated as a miss, so
     * the next call searches again.
     */
    @Override
    public View findCachedView(int viewId) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.cachedViews.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    /**
     * Ignores the code argument. A null or empty list is skipped, so the adapter keeps its current
     * items instead of being cleared.
     */
    @Override
    public Object handleAsync(int what, Object payload, Continuation continuation) {
        List list = (List) payload;
        if (!(list == null || list.isEmpty())) {
            ((TaskMoreAdapter) this.taskAdapter.getValue()).submitList(list);
        }
        return Unit.INSTANCE;
    }

    @Override
    public List<ResultLiveData<List<TaskEntity>>> getLiveDataList() {
        return (List) this.taskItems.getValue();
    }

    @Override
    public void onPrepare(Bundle bundle) {
        Window window;
        // The light status bar flag needs API 23 or higher and a window; OR-ing it in keeps any
        // flags already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (window = getWindow()) != null) {
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        int rvFunction = ViewIds.rvFunction;
        ((RecyclerView) findCachedView(rvFunction)).addItemDecoration(new GridSpacingDecoration((int) AppExtKt.dpToPx(this, 12.0f)));
        RecyclerView recyclerView = (RecyclerView) findCachedView(rvFunction);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvFunction");
        TaskMoreAdapter taskMoreAdapter = (TaskMoreAdapter) this.taskAdapter.getValue();
        // The click handler is attached before the adapter is set on the grid.
        taskMoreAdapter.setItemClickListener(new TaskClickHandler());
        recyclerView.setAdapter(taskMoreAdapter);
    }

    @Override
    public void onPageReady() {
        // Requests the task list from the view model with fixed arguments, once the page is ready.
        getViewModel().getTaskList("2", "YES");
    }
}
