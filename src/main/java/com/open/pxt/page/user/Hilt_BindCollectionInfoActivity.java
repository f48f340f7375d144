/*
 * Hilt base class for the bind-collection-info activity. The constructor forwards the layout id
 * and registers an injection listener that fires once a context becomes available.
 * generatedComponent creates one ActivityComponentManager per instance on first use. Default
 * ViewModel creation goes through Hilt's activity factory.
 */
package com.open.pxt.page.user;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.open.pxt.base.page.BaseToolbarVmActivity;

import app.page.user.BindCollectionInjectListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_BindCollectionInfoActivity<VM extends ViewModel> extends BaseToolbarVmActivity<VM>
        implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_BindCollectionInfoActivity(int i) {
        super(i);
        // Registered in the constructor so the listener is in place before the activity's onCreate
        // makes a context available.
        addOnContextAvailableListener(new BindCollectionInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the recheck under componentLock make
        // concurrent first calls create only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Replaces the inherited factory so view models requested without an explicit factory are
        // created by Hilt.
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
