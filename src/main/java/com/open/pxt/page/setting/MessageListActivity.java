/*
 * Lists system notices at /app/message: onPrepare sets dark status bar icons, adds a 0.5dp divider
 * with two 16dp margins and attaches the MessageAdapter, onPageReady asks SettingVm for the
 * notices, and handleAsync pushes a delivered list into the adapter. The adapter and the watched
 * state list are both created lazily and reused.
 */
package com.open.pxt.page.setting;

import app.component.ViewIds;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.MessageEntity;
import com.open.pxt.vm.SettingVm;

import app.history.ui.MessageAdapter;
import app.lifecycle.state.ResultLiveData;
import app.ui.support.ListDividerDecoration;
import app.ext.AppExtKt;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.util.HashMap;
import java.util.List;

@Route(path = "/app/message")
public final class MessageListActivity extends Hilt_MessageListActivity<SettingVm> {

    @Override
    public List<ResultLiveData<List<MessageEntity>>> getLiveDataList() {
        // Only the sys notice state is listed; its value type is List<MessageEntity>.
        return (List) flows.getValue();
    }

    public final Lazy flows = LazyKt.lazy(new Function0<List<? extends ResultLiveData<List<? extends MessageEntity>>>>() {
        @Override
        public final List<? extends ResultLiveData<List<? extends MessageEntity>>> invoke() {
            return (List) CollectionsKt.listOf(getViewModel().getSysNoticeState());
        }
    });

    /**
     * One adapter per activity, created on first access and shared by onPrepare and handleAsync.
     */
    public final Lazy adapter = LazyKt.lazy(MessageListAdapterProvider.INSTANCE);

    @Override
    public void onPageReady() {
        getViewModel().getSysNoticeInfo();
    }

    @Override
    public void onPrepare(Bundle bundle) {
        View decorView;
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            if (!(window == null || (decorView = window.getDecorView()) == null)) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        RecyclerView rvList = (RecyclerView) findCachedView(ViewIds.rvList);
        float margin = AppExtKt.dpToPx(this, 16.0f);
        // The (int) cast drops the fraction of the 0.5dp height, so 1.5px becomes 1px.
        rvList.addItemDecoration(new ListDividerDecoration((int) AppExtKt.dpToPx(this, 0.5f), AppExtKt.getColorCompat(this, R.color.divider), margin, margin));
        rvList.setAdapter((MessageAdapter) adapter.getValue());
    }

    @Override
    public Object handleAsync(int i, Object obj, Continuation continuation) {
        // Only code 17 submits the list; any other code is ignored and Unit is still returned.
        if (i == 17) {
            ((MessageAdapter) adapter.getValue()).submitList((List) obj);
        }
        return Unit.INSTANCE;
    }

    public HashMap cachedViews;

    @Override
    public View findCachedView(int i) {
        if (cachedViews == null) {
            cachedViews = new HashMap();
        }
        // Keys are boxed view ids; a lookup that finds nothing caches null and is retried next
        // time.
        View view = (View) cachedViews.get(i);
        if (view == null) {
            view = findViewById(i);
            cachedViews.put(i, view);
        }
        return view;
    }

    public MessageListActivity() {
        super(R.layout.activity_message);
    }
}
