/*
 * Base for the more-tasks activity that hooks up Hilt injection and the default ViewModel factory.
 * The constructor registers a MoreTaskActivityInjector that runs when a context is available.
 * generatedComponent creates one ActivityComponentManager on first use and returns its component.
 */
package com.open.pxt.page.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.open.pxt.base.page.BaseToolbarVmActivity;

import app.page.main.MoreTaskActivityInjector;

import app.runtime.android.util.CoroutineUtils;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MoreTaskActivity<VM extends ViewModel> extends BaseToolbarVmActivity<VM> implements GeneratedComponentManager {
    public volatile ActivityComponentManager component;
    public final Object componentLock;
    public boolean injected;

    public Hilt_MoreTaskActivity(int i) {
        super(i);
        this.componentLock = new Object();
        this.injected = false;
        // Registered at construction so the injector is attached before the context-available
        // event fires.
        addOnContextAvailableListener(new MoreTaskActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking with a volatile field: there is no lock after setup, and
        // concurrent first calls produce only one manager.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.getActivityViewModelFactory(this);
    }
}
