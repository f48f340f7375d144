/*
 * Shows one notice routed to /app/message/detail: messageEntity, filled by ARouter from the
 * Intent, supplies HTML that onPageReady renders into tvNoticeDetails. A NoticeReadCall for the
 * notice's id is then launched on SettingVm with its point state as result holder. onPrepare only
 * turns on dark status bar icons, and views come from a per-activity cache.
 */
package com.open.pxt.page.setting;

import app.component.ViewIds;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.MessageEntity;
import com.open.pxt.vm.SettingVm;

import app.lifecycle.state.ResultLiveData;
import app.vm.coroutines.NoticeReadCall;
import app.viewmodel.ViewModelLauncherKt;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.util.HashMap;
import java.util.List;

@Route(path = "/app/message/detail")
public final class MessageDetailActivity extends Hilt_MessageDetailActivity<SettingVm> {

    @Override
    public List<ResultLiveData<String>> getLiveDataList() {
        // Built on first access by the flows Lazy and reused afterwards; holds only the point
        // state.
        return (List) flows.getValue();
    }

    public final Lazy flows = LazyKt.lazy(new Function0<List<? extends ResultLiveData<String>>>() {
        @Override
        public final List<? extends ResultLiveData<String>> invoke() {
            return (List) CollectionsKt.listOf(getViewModel().getPointState());
        }
    });

    @Override
    public void onPageReady() {
        String source = "";
        MessageEntity messageEntity = this.messageEntity;
        // Source stays "" when there is no entity and is reset to "" when the entity has no
        // details, so fromHtml never gets null.
        if (messageEntity != null && (source = messageEntity.getNoticeDetails()) == null) {
            source = "";
        }
        Spanned text;
        if (Build.VERSION.SDK_INT >= 24) {
            // 0 is the legacy mode flag; older releases only have the one-argument overload.
            text = Html.fromHtml(source, 0);
        } else {
            text = Html.fromHtml(source);
        }
        TextView tvNoticeDetails = (TextView) findCachedView(ViewIds.tvNoticeDetails);
        // Throws NullPointerException naming tvNoticeDetails if the layout lacks the view.
        Intrinsics.checkNotNullExpressionValue(tvNoticeDetails, "tvNoticeDetails");
        tvNoticeDetails.setText(text);
        SettingVm vm = getViewModel();
        MessageEntity entity = this.messageEntity;
        String idStr = "";
        if (entity != null) {
            Integer num = entity.getId();
            // A missing entity or id yields ""; an id of 42 yields "42".
            idStr = num == null ? "" : String.valueOf(num.intValue());
        }
        ViewModelLauncherKt.launch(vm, vm.getPointState(), new NoticeReadCall(vm, idStr), null, null);
    }

    @Override
    public void onPrepare(Bundle bundle) {
        View decorView;
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            if (!(window == null || (decorView = window.getDecorView()) == null)) {
                // ORs the flag into the current bits so other visibility flags set earlier are
                // kept; the flag exists only from API 23.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    public HashMap cachedViews;

    @Override
    public View findCachedView(int i) {
        if (cachedViews == null) {
            cachedViews = new HashMap();
        }
        // A view not found is stored as null, so its lookup is repeated on each call.
        View view = (View) cachedViews.get(i);
        if (view == null) {
            view = findViewById(i);
            cachedViews.put(i, view);
        }
        return view;
    }

    @Autowired
    public MessageEntity messageEntity;

    public MessageDetailActivity() {
        super(R.layout.activity_message_detail);
    }
}
