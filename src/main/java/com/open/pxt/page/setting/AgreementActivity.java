/*
 * Shows the agreement text that the settings view model fetches and renders it as HTML.
 * onPageReady launches SettingAgreementCall into the help-option state. getLiveDataList exposes
 * that state, and handleAsync turns each delivered string into HTML for display. The page is built
 * on the about layout, so tvAbout is its text view here as well.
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
import app.vm.coroutines.SettingAgreementCall;
import app.viewmodel.ViewModelLauncherKt;
import app.runtime.android.util.CoroutineUtils;
import kotlin.collections.CollectionsKt;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Route(path = "/app/settings/agreement")
public final class AgreementActivity extends Hilt_AgreementActivity<SettingVm> {
    public HashMap _$_findViewCache;
    /**
     * Built on the first getLiveDataList call, so the view model is only reached after
     * construction. The same list is returned on later calls.
     */
    public final Lazy infoItems$delegate = CoroutineUtils.lazy(new LiveDataListProvider());

    @Override
    public void onPageReady() {
        final SettingVm settingVm = getViewModel();
        // The result lands in getHelpOptionState, the one state listed by LiveDataListProvider.
        // That is how it reaches handleAsync.
        ViewModelLauncherKt.launch(settingVm, settingVm.getHelpOptionState(), new SettingAgreementCall(settingVm), null, null);
    }

    @Override
    public void onPrepare(Bundle bundle) {
        Window window;
        // The light-status-bar flag exists only from API 23, and getWindow is checked for null
        // first.
        if (Build.VERSION.SDK_INT >= 23 && (window = getWindow()) != null) {
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            // light status bar icons
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public AgreementActivity() {
        // Reuses R.layout.activity_about, which is why handleAsync looks up ViewIds.tvAbout.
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
        // A null value becomes an empty string, so the view is cleared rather than the parse
        // failing on null.
        if (html == null) {
            html = "";
        }
        // The overload with flags exists from API 24, and 0 selects the legacy mode. Earlier
        // versions use the older single-argument call.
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
        // Lazily created cache keyed by view id. A null lookup result is not served from the
        // cache, because get returns null and findViewById runs again.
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
            // A single-element list: only the help-option state feeds handleAsync on this page.
            return CollectionsKt.listOf(((SettingVm) AgreementActivity.this.getViewModel()).getHelpOptionState());
        }
    }
}
