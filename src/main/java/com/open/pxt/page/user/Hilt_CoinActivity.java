/*
 * Hilt base class that CoinActivity extends. The constructor forwards the layout id and registers
 * CoinInjectListener for when the context becomes available. generatedComponent lazily creates one
 * ActivityComponentManager per instance, and default ViewModel creation uses Hilt's activity
 * factory.
 */
package com.open.pxt.page.user;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.open.pxt.base.page.BaseToolbarVmActivity;

import app.page.user.CoinInjectListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_CoinActivity<VM extends ViewModel> extends BaseToolbarVmActivity<VM> implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_CoinActivity(int i) {
        super(i);
        // Registered at construction, ahead of onCreate, so injection can run as soon as a context
        // exists.
        addOnContextAvailableListener(new CoinInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, with a volatile field, ensures only one manager
        // is created.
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
        // This is the factory that CoinActivity's UserVm comes from when no other factory is
        // given.
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
