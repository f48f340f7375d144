/*
 * Gives the development page a single-colour title bar. After the base class sets up the toolbar,
 * initToolbar paints the status bar and the toolbar the same yellow. It then turns the navigation
 * icon and the title white. No view model call is made here.
 */
package com.open.pxt.page.setting;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.open.pxt.R;
import com.open.pxt.base.page.BaseToolbarVmActivity;
import com.open.pxt.vm.UserVm;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/app/development")
public final class DevelopmentActivity extends BaseToolbarVmActivity<UserVm> {
    public HashMap _$_findViewCache;

    public DevelopmentActivity() {
        super(R.layout.activity_development);
    }

    @Override
    public View findCachedView(int i) {
        // Views are cached by id after the first findViewById. A null result is looked up again on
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

    @Override
    public void initToolbar() {
        // super runs first so that these colours override whatever the base setup applied.
        super.initToolbar();
        final int parseColor = Color.parseColor("#f6e603");
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        window.setStatusBarColor(parseColor);
        Toolbar toolbarView = getToolbarView();
        toolbarView.setBackgroundColor(parseColor);
        Drawable navigationIcon = toolbarView.getNavigationIcon();
        // A toolbar without a navigation icon returns null, so the tint is applied only when an
        // icon exists.
        if (navigationIcon != null) {
            navigationIcon.setTintList(ColorStateList.valueOf(Color.WHITE));
        }
        getTitleView().setTextColor(Color.WHITE);
    }
}
