/*
 * Base for MeFragment that handles Hilt injection and a fragment-scoped context. injectMembers
 * runs on the first onAttach: it wraps the host context in a FragmentContextWrapper and injects
 * through a FragmentComponentManager built on demand. The wrapper is then what getContext returns
 * and what the layout inflater uses. The Activity overload rejects reattaching to another
 * activity.
 */
package com.open.pxt.page.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.open.pxt.base.page.BaseVmFragment;

import app.page.main.MeFragmentInjector;

import app.runtime.android.util.CoroutineUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MeFragment<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
    /**
     * Stays null until the first attach; it is both the returned context and the sign that
     * injection has run.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MeFragment(int i) {
        super(i);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws only when a wrapper exists and belongs to a different activity than the one now
        // attaching.
        CoroutineUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectMembers();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach paths call injectMembers; only the first call does anything, because
        // componentContext is set by then.
        injectMembers();
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked volatile read is fast after setup; the second check under the lock keeps
        // racing callers from creating two managers.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    public final void injectMembers() {
        if (this.componentContext == null) {
            // The superclass getContext is needed here, because the override returns
            // componentContext, which is still null.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((MeFragmentInjector) generatedComponent()).injectMeFragment((MeFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater u = super.onGetLayoutInflater(bundle);
        // The wrapped inflater gives inflated views a context bound to this fragment's component.
        return LayoutInflater.from(new FragmentContextWrapper(u, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.getFragmentViewModelFactory(this);
    }

    @Override
    public Context getContext() {
        return this.componentContext;
    }
}
