/*
 * Gives an activity a ViewModel of type VM. The ViewModel is created on first access through a
 * ViewModelProvider scoped to this activity, and AppExtKt.getVmClazz picks its class at runtime.
 */
package com.open.pxt.base.page;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import app.runtime.android.util.CoroutineUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.ext.AppExtKt;

public abstract class BaseVmActivity<VM extends ViewModel> extends BaseActivity {
    public final int layoutResId;

    public BaseVmActivity(int layoutResId) {
        super(layoutResId);
        this.layoutResId = layoutResId;
    }

    @Override
    public int getLayoutId() {
        return this.layoutResId;
    }


    /**
     * Lazy, so the provider is only queried when the ViewModel is first read. The same
     * activity-scoped instance is then returned each time.
     */
    private final Lazy viewModel = CoroutineUtils.lazy(new Function0<VM>() {
        @Override
        public VM invoke() {
            ViewModel model = (new ViewModelProvider(BaseVmActivity.this)).get((Class) AppExtKt.getVmClazz(BaseVmActivity.this));
            Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).get(getVmClazz(this))");
            return (VM) model;
        }
    });

    public VM getViewModel() {
        return (VM) this.viewModel.getValue();
    }

    /**
     * Alias of getViewModel.
     */
    public VM getVm() {
        return getViewModel();
    }
}
