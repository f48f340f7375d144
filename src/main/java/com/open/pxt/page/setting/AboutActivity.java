/*
 * Shows an about text that the settings view model fetches and renders it as HTML. onPageReady
 * launches SettingAboutUsCall, which writes into the view model's help state. getLiveDataList
 * exposes that same state, so each value it delivers reaches handleAsync. handleAsync parses the
 * string as HTML and puts it into tvAbout. onPrepare only adjusts the status bar.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.open.pxt.R;
import com.open.pxt.vm.SettingVm;

import app.lifecycle.state.ResultLiveData;
import app.vm.coroutines.SettingAboutUsCall;
import app.viewmodel.ViewModelLauncherKt;
import app.runtime.android.util.CoroutineUtils;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Route(path = "/app/settings/about")
public final class AboutActivity extends Hilt_AboutActivity<SettingVm> {
    public HashMap _$_findViewCache;
    /**
     * Deferred so that getViewModel is not called while the activity is still being constructed.
     * The list is built on the first getLiveDataList call and reused after that.
     */
    public final Lazy infoItems$delegate = CoroutineUtils.lazy(new LiveDataListProvider());

    @Override
    public void onPageReady() {
        final SettingVm settingVm = getViewModel();
        // The null fourth argument means no follow-up call runs after SettingAboutUsCall, unlike
        // the grouped load on the feedback list page.
        ViewModelLauncherKt.launch(settingVm, settingVm.getHelpState(), new SettingAboutUsCall(settingVm), null, null);
    }

    @Override
    public void onPrepare(Bundle bundle) {
        Window window;
        // The light-status-bar flag exists only from API 23, so older devices keep the default
        // bar. The window is null-checked before its decor view is used.
        if (Build.VERSION.SDK_INT >= 23 && (window = getWindow()) != null) {
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            // light status bar icons
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public AboutActivity() {
        super(R.layout.activity_about);
    }

    @Override
    public List<ResultLiveData<String>> getLiveDataList() {
        return (List) this.infoItems$delegate.getValue();
    }

    @Override
    public Object handleAsync(int i, Object value, Continuation<? super Unit> continuation) {
        Spanned fromHtml;
        String html = (String) value;
        // A null value gives an empty TextView instead of passing null into Html.fromHtml.
        if (html == null) {
            html = "";
        }
        // The two-argument Html.fromHtml exists from API 24, and flag 0 is the legacy mode. Older
        // versions fall back to the single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            fromHtml = Html.fromHtml(html, 0);
        } else {
            fromHtml = Html.fromHtml(html);
        }
        TextView textView = (TextView) findCachedView(ViewIds.tvAbout);
        Intrinsics.checkNotNullExpressionValue(textView, "tvAbout");
        textView.setText(fromHtml);
        return Unit.INSTANCE;
    }

    @Override
    public View findCachedView(int i) {
        // The map is created on the first lookup, and a found view is served from it afterwards. A
        // null result is stored too, but get then returns null, so that id is searched again on
        // the next call.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(i, findViewById);
            return findViewById;
        }
        return view;
    }

    public final class LiveDataListProvider extends Lambda<List<ResultLiveData<String>>> implements Function0<List<ResultLiveData<String>>> {
        public LiveDataListProvider() {
            super(0);
        }

        @Override
        public List<ResultLiveData<String>> invoke() {
            return CoroutineUtils.listOf(((SettingVm) AboutActivity.this.getViewModel()).getHelpState());
        }
    }
}
