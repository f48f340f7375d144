package com.open.pxt.page.user;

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
import app.vm.UserCollectionCallback;
import app.vm.UserCollectionRequest;
import d.l.a.a.u1.f;

import java.util.HashMap;
import java.util.List;

/**
 * Lists the user's collection entries; tapping one opens the binding detail page.
 */
@Route(path = "/app/Collection")
public final class CollectionListActivity extends Hilt_CollectionListActivity {
    public final Lazy adapter$delegate;
    public final Lazy collectionSource$delegate;
    public HashMap viewCache;

    @Override
    public void onPageReady() {
        UserVm vm = (UserVm) getViewModel();
        // Loads the collections through the view model's request and callback pair.
        f.n0(vm, vm.getCollectionData(), new UserCollectionRequest(vm, null), new UserCollectionCallback(vm, null), null, null, 24);
    }

    @Override
    public Object handleAsync(int token, Object data, Continuation<? super Unit> continuation) {
        // Only token 35 carries the collection list; it is passed to the adapter unchanged.
        if (token == 35) {
            ((CollectionAdapter) this.adapter$delegate.getValue()).submitList((List) data);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onPrepare(Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                // light status bar
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            }
        }
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rvList);
        // The 16dp value serves as both divider insets, under a 0.5dp line.
        float dpToPx = f.e0(this, 16.0f);
        recyclerView.addItemDecoration(new ListDividerDecoration((int) f.e0(this, 0.5f), f.i0(this, R.color.divider), dpToPx, dpToPx));
        MixedAdapter mixedAdapter = (CollectionAdapter) this.adapter$delegate.getValue();
        final class ItemClickAction extends Lambda implements Function3<MixedAdapter<CollectionEntity>.ItemHolder, Integer, CollectionEntity, Unit> {
            @Override
            public Unit invoke(MixedAdapter<CollectionEntity>.ItemHolder holder, Integer position, CollectionEntity entity) {
                // The detail page receives the tapped entry through the postcard builder.
                f.r0(CollectionListActivity.this, "/app/bindCollectionInfo", null, new CollectionPostcardBuilder(entity), null, 0, 0,
                        58);
                return Unit.INSTANCE;
            }

            public ItemClickAction() {
                super(3);
            }
        }
        mixedAdapter.setItemClickListener(new ItemClickAction());
        recyclerView.setAdapter(mixedAdapter);
    }

    public CollectionListActivity() {
        super(R.layout.activity_collection_list);
        // Lazy because the view model is not available while the activity is constructed.
        final class CollectionSourceFactory extends Lambda implements Function0<List<? extends ResultLiveData<List<? extends CollectionEntity>>>> {
            @Override
            public List<? extends ResultLiveData<List<? extends CollectionEntity>>> invoke() {
                return d.r.a.v.a.g0(((UserVm) CollectionListActivity.this.getViewModel()).getCollectionData());
            }

            public CollectionSourceFactory() {
                super(0);
            }
        }
        this.collectionSource$delegate = d.r.a.v.a.f0(new CollectionSourceFactory());
        this.adapter$delegate = d.r.a.v.a.f0(CollectionAdapterFactory.INSTANCE);
    }

    @Override
    public List<ResultLiveData<List<CollectionEntity>>> getLiveDataList() {
        return (List) this.collectionSource$delegate.getValue();
    }

    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * A successful result is passed back to this screen's caller, then the list is fetched again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != -1) {
            return;
        }
        setResult(resultCode);
        onPageReady();
    }
}
