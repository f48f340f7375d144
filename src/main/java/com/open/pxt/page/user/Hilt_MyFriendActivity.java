/*
 * Base for the friend list page that ties dependency injection and view model creation into the
 * activity. The constructor registers a MyFriendInjectListener to run once a context is available.
 * generatedComponent builds one ActivityComponentManager per instance on first call, and the
 * default ViewModel factory comes from CoroutineUtils.
 */
package com.open.pxt.page.user;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.page.user.MyFriendInjectListener;

import com.open.pxt.base.page.BaseToolbarVmActivity;

import app.runtime.android.util.CoroutineUtils;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MyFriendActivity<VM extends ViewModel> extends BaseToolbarVmActivity<VM> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_MyFriendActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.addOnContextAvailableListener(new MyFriendInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.getActivityFactory(this);
    }

}
