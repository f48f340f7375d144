/*
 * Hilt base of MessageListActivity: it registers a MessageListActivityMembersInjector for the
 * moment the context becomes available, lazily creates one ActivityComponentManager behind a
 * double-checked lock, and makes Hilt's activity factory the default for ViewModels.
 */
package com.open.pxt.page.setting;

import com.open.pxt.base.page.BaseToolbarVmActivity;

import app.setting.action.MessageListActivityMembersInjector;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MessageListActivity<VM extends ViewModel> extends BaseToolbarVmActivity<VM> implements GeneratedComponentManager {
    public Hilt_MessageListActivity(int resId) {
        super(resId);
        addOnContextAvailableListener(new MessageListActivityMembersInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Null until the first generatedComponent call; volatile so the double-checked read sees a
     * complete object.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Replaces the inherited factory so default ViewModel lookups go through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
