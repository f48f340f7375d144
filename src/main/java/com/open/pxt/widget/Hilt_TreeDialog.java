/*
 * Hilt base for TreeDialog: attaching wraps the host context in a FragmentContextWrapper and
 * injects the dialog's members through a FragmentComponentManager made on first use. Both onAttach
 * overloads call inject, which works only while componentContext is null, so only the first attach
 * has an effect. getContext and onGetLayoutInflater expose the wrapped context, letting inflated
 * views and ViewModels obtained from this fragment use the Hilt component.
 */
package com.open.pxt.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.component.widget.TreeDialogInjector;

import com.open.pxt.base.widget.BaseDialogFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TreeDialog extends BaseDialogFragment implements GeneratedComponentManager {
  /**
   * Stays null until the first attach, so getContext returns null before the dialog is attached.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Ensures injectTreeDialog is called at most once for this instance.
   */
  public boolean injected = false;

  // Creates the component manager on first use, guarded by double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void inject() {
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = new FragmentContextWrapper(parentContext, this);
      if (!injected) {
        injected = true;
        ((TreeDialogInjector) generatedComponent()).injectTreeDialog((TreeDialog) this);
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Fails if componentContext already exists for a different activity, i.e. the fragment is
    // being attached to a second host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context tied to this fragment's component.
    return LayoutInflater.from(new FragmentContextWrapper(defaultInflater, this));
  }

  public Hilt_TreeDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands out Hilt's fragment ViewModel factory in place of the default.
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  @Override
  public Context getContext() {
    return componentContext;
  }
}
