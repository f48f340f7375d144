/*
 * Base class for AboutActivity that wires up dependency injection. The constructor registers
 * AboutActivityMembersInjector to run once a context is available. generatedComponent creates the
 * component manager on first use and then delegates to it. View models come from the factory that
 * CoroutineUtils supplies.
 */
package com.open.pxt.page.setting;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.open.pxt.base.page.BaseToolbarVmActivity;

import app.setting.action.AboutActivityMembersInjector;

import app.runtime.android.util.CoroutineUtils;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AboutActivity<VM extends ViewModel> extends BaseToolbarVmActivity<VM> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_AboutActivity(int layoutResId) {
        super(layoutResId);
        // Registered in the constructor so the injector runs when the context becomes available,
        // ahead of the subclass's setup.
        addOnContextAvailableListener(new AboutActivityMembersInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and componentLock ensure that concurrent
        // first calls create only one manager. The second null check inside the lock stops a
        // duplicate manager.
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
