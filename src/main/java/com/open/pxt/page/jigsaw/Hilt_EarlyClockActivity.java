/*
 * Connects a view-model activity to Hilt. The constructor registers an EarlyClockHiltInjector as a
 * context-available listener. generatedComponent creates one ActivityComponentManager on first use
 * and returns that manager's component. The default ViewModel factory comes from Hilt's activity
 * factory. The injected flag starts false.
 */
package com.open.pxt.page.jigsaw;

import app.page.ad.EarlyClockHiltInjector;

import com.open.pxt.base.page.BaseVmActivity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_EarlyClockActivity<VM extends ViewModel> extends BaseVmActivity<VM> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_EarlyClockActivity(int i) {
        super(i);
        addOnContextAvailableListener(new EarlyClockHiltInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists. The check repeated under the
        // lock stops concurrent first calls from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
