/*
 * Shows policy text at /app/settings/policy: onPageReady launches SettingPolicyCall on SettingVm
 * with its useful state as result holder, and handleAsync renders the delivered string as HTML
 * into tvAbout. onPrepare only switches the status bar to dark icons, and views are read through a
 * lazily filled cache.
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
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.open.pxt.R;
import com.open.pxt.vm.SettingVm;

import app.lifecycle.state.ResultLiveData;
import app.vm.coroutines.SettingPolicyCall;
import app.viewmodel.ViewModelLauncherKt;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.util.HashMap;
import java.util.List;

@Route(path = "/app/settings/policy")
public final class PolicyActivity extends Hilt_PolicyActivity<SettingVm> {

    @Override
    public List<ResultLiveData<String>> getLiveDataList() {
        // Lazily built single-element list holding the useful state, the same state onPageReady
        // launches into.
        return (List) flows.getValue();
    }

    public final Lazy flows = LazyKt.lazy(new Function0<List<? extends ResultLiveData<String>>>() {
        @Override
        public final List<? extends ResultLiveData<String>> invoke() {
            return (List) CollectionsKt.listOf(getViewModel().getUsefulState());
        }
    });

    @Override
    public void onPageReady() {
        SettingVm vm = getViewModel();
        ViewModelLauncherKt.launch(vm, vm.getUsefulState(), new SettingPolicyCall(vm), null, null);
    }

    @Override
    public void onPrepare(Bundle bundle) {
        View decorView;
        // The light status bar flag exists only from API 23, so older releases skip this.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            if (!(window == null || (decorView = window.getDecorView()) == null)) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * The code argument is not checked, so any delivered value is rendered; a null value shows as
     * empty text.
     */
    @Override
    public Object handleAsync(int i, Object value, Continuation continuation) {
        Spanned text;
        String html = (String) value;
        if (html == null) {
            html = "";
        }
        if (Build.VERSION.SDK_INT >= 24) {
            // Flag 0 selects legacy HTML mode on API 24+; earlier releases use the one-argument
            // form.
            text = Html.fromHtml(html, 0);
        } else {
            text = Html.fromHtml(html);
        }
        TextView tvAbout = (TextView) findCachedView(ViewIds.tvAbout);
        // Throws NullPointerException naming tvAbout when the view is absent from activity_about.
        Intrinsics.checkNotNullExpressionValue(tvAbout, "tvAbout");
        tvAbout.setText(text);
        return Unit.INSTANCE;
    }

    public HashMap cachedViews;

    @Override
    public View findCachedView(int i) {
        if (cachedViews == null) {
            cachedViews = new HashMap();
        }
        // Boxed id keys; a missing view is cached as null and looked up again on later calls.
        View view = (View) cachedViews.get(i);
        if (view == null) {
            view = findViewById(i);
            cachedViews.put(i, view);
        }
        return view;
    }

    public PolicyActivity() {
        super(R.layout.activity_about);
    }
}
