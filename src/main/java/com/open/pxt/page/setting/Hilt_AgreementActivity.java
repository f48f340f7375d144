/*
 * Base class for AgreementActivity that sets up dependency injection. The constructor registers
 * AgreementActivityMembersInjector for when a context is available. generatedComponent creates its
 * ActivityComponentManager once and delegates to it. The default view model factory comes from
 * CoroutineUtils.
 */
package com.open.pxt.page.setting;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.open.pxt.base.page.BaseToolbarVmActivity;

import app.setting.action.AgreementActivityMembersInjector;

import app.runtime.android.util.CoroutineUtils;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AgreementActivity<VM extends ViewModel> extends BaseToolbarVmActivity<VM> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_AgreementActivity(int layoutResId) {
        super(layoutResId);
        // Registered in the constructor so the injector runs when the context becomes available,
        // before the subclass uses it.
        addOnContextAvailableListener(new AgreementActivityMembersInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: a volatile read first, then a recheck under componentLock.
        // Racing first calls therefore build only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.viewModelFactory(this);
    }
}
