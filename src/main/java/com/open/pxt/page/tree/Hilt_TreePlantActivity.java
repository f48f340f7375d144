/*
 * Gives the tree planting page the same Hilt-aware base: the constructor registers an injector
 * that runs when a context becomes available, a component manager is created lazily, and Hilt's
 * activity factory supplies the view models.
 */
package com.open.pxt.page.tree;

import com.open.pxt.base.page.BaseToolbarVmActivity;

import d.a.a.p.tree.TreePlantActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_TreePlantActivity<VM extends ViewModel> extends BaseToolbarVmActivity<VM> implements GeneratedComponentManager {
   /**
    * volatile so that the reference published inside the lock is visible to the unlocked null
    * check.
    */
   public volatile ActivityComponentManager component;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public Hilt_TreePlantActivity(int layoutId) {
      super(layoutId);
      addOnContextAvailableListener(new TreePlantActivityInjector(this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation: after the first call no lock is taken, and inside the lock only
      // one thread builds the manager.
      if (component == null) {
         synchronized (componentLock) {
            if (component == null) {
               component = new ActivityComponentManager(this);
            }
         }
      }

      return component.generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this);
   }
}
