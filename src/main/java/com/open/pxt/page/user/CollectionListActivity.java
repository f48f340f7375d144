/*
 * Lists the user's collection entries. onPageReady launches UserCollectionRequest with
 * getCollectionData() as its target and a QrCodeStore for the same view model, and handleAsync
 * passes token 35 payloads to the lazily created CollectionAdapter. Tapping an entry opens the
 * bind-collection-info page with request code 101. Any RESULT_OK return is forwarded with
 * setResult and reloads the list by running onPageReady again.
 */
package com.open.pxt.page.user;

import app.component.ViewIds;
import kotlin.LazyKt;

import android.content.Intent;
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
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.CollectionEntity;
import com.open.pxt.vm.UserVm;

import app.history.ui.CollectionAdapter;
import app.core.adapter.MixedAdapter;
import app.lifecycle.state.ResultLiveData;
import app.page.user.CollectionPostcardBuilder;
import app.ui.support.ListDividerDecoration;
import app.vm.coroutines.QrCodeStore;
import app.vm.coroutines.UserCollectionRequest;
import app.ext.AppExtKt;
import app.viewmodel.ViewModelLauncherKt;
import kotlin.collections.CollectionsKt;

import java.util.HashMap;
import java.util.List;

@Route(path = "/app/Collection")
public final class CollectionListActivity extends Hilt_CollectionListActivity<UserVm> {
    /**
     * Lazy, so the same adapter instance receives both the click listener in onPrepare and the
     * lists in handleAsync.
     */
    public final Lazy collectionAdapter;
    public final Lazy collectionSource;
    public HashMap viewCache;

    @Override
    public void onPageReady() {
        UserVm vm = getViewModel();
        // The same launch runs on first display and on every successful return from a child page.
        ViewModelLauncherKt.launch(vm, vm.getCollectionData(), new UserCollectionRequest(vm), new QrCodeStore(vm, null), null);
    }

    @Override
    public Object handleAsync(int token, Object data, Continuation<? super Unit> continuation) {
        // Other tokens are ignored; the payload is cast and submitted unchanged, null included.
        if (token == 35) {
            ((CollectionAdapter) this.collectionAdapter.getValue()).submitList((List) data);
        }
        return Unit.INSTANCE;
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
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rvList);
        // The 16dp value is converted once and used for both inset arguments. The divider height
        // is 0.5dp cast to int, for example 1.5px at density 3.0 becomes 1.
        float dpToPx = AppExtKt.dpToPx(this, 16.0f);
        recyclerView.addItemDecoration(new ListDividerDecoration((int) AppExtKt.dpToPx(this, 0.5f), AppExtKt.getColorCompat(this, R.color.divider), dpToPx, dpToPx));
        // Typed as MixedAdapter because setItemClickListener takes a three-argument handler of
        // holder, position and entity.
        MixedAdapter listAdapter = (CollectionAdapter) this.collectionAdapter.getValue();
        final class ItemClickAction extends Lambda<Unit> implements Function3<MixedAdapter<CollectionEntity>.ItemViewHolder, Integer, CollectionEntity, Unit> {
            @Override
            public Unit invoke(MixedAdapter<CollectionEntity>.ItemViewHolder holder, Integer position, CollectionEntity entity) {
                // The detail page receives the tapped entry through the postcard builder.
                // The request code brings its RESULT_OK back to onActivityResult.
                AppExtKt.navigate(CollectionListActivity.this, "/app/bindCollectionInfo", 101,
                        new CollectionPostcardBuilder(entity));
                return Unit.INSTANCE;
            }

            public ItemClickAction() {
                // Arity 3 matches the Function3 signature: holder, position and entity.
                super(3);
            }
        }
        // The listener is set before the adapter is attached, so the list is clickable from its
        // first bind.
        listAdapter.setItemClickListener(new ItemClickAction());
        recyclerView.setAdapter(listAdapter);
    }

    public CollectionListActivity() {
        super(R.layout.activity_collection_list);
        // Builds the one-element source list. It runs only when collectionSource is first read, so
        // getViewModel() is not called during construction.
        final class CollectionSourceFactory extends Lambda<List<? extends ResultLiveData<List<? extends CollectionEntity>>>> implements Function0<List<? extends ResultLiveData<List<? extends CollectionEntity>>>> {
            @Override
            public List<? extends ResultLiveData<List<? extends CollectionEntity>>> invoke() {
                return (List) CollectionsKt.listOf(((UserVm) CollectionListActivity.this.getViewModel()).getCollectionData());
            }

            public CollectionSourceFactory() {
                super(0);
            }
        }
        this.collectionSource = LazyKt.lazy(new CollectionSourceFactory());
        // The shared factory INSTANCE backs the adapter holder.
        this.collectionAdapter = LazyKt.lazy(CollectionAdapterFactory.INSTANCE);
    }

    @Override
    public List<ResultLiveData<List<CollectionEntity>>> getLiveDataList() {
        // Every call after the first returns the same list instance.
        return (List) this.collectionSource.getValue();
    }

    /**
     * A cache miss searches the activity's content; entries stay for the activity's lifetime.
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
        // -1 is RESULT_OK; any other result leaves the list as it is.
        if (resultCode != -1) {
            return;
        }
        // The request code is not checked, so any child page returning OK forwards RESULT_OK,
        // without data, to this activity's caller and triggers a reload.
        setResult(resultCode);
        // Reloads by repeating the whole collection launch.
        onPageReady();
    }
}
