/*
 * Base for the main activity that connects Hilt injection and the default ViewModel factory. A
 * MainActivityInjector is registered during construction to run when the context becomes
 * available. generatedComponent creates one ActivityComponentManager on first call and returns its
 * component.
 */
package com.open.pxt.page.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.open.pxt.base.page.BaseVmActivity;

import app.page.main.MainActivityInjector;

import app.runtime.android.util.CoroutineUtils;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainActivity<VM extends ViewModel> extends BaseVmActivity<VM> implements GeneratedComponentManager {
    public volatile ActivityComponentManager component;
    public final Object componentLock;
    public boolean injected;

    public Hilt_MainActivity(int i) {
        super(i);
        this.componentLock = new Object();
        this.injected = false;
        // Adding the listener in the constructor guarantees it exists before the context-available
        // event, which would otherwise be missed.
        addOnContextAvailableListener(new MainActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the locked recheck prevents a second manager under concurrent first calls.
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
