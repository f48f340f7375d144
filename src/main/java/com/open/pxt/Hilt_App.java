/*
 * Builds the app's Dagger component through ApplicationComponentManager, with the application
 * itself as the context module. It then injects the App subclass with that component before the
 * framework's onCreate runs.
 */
package com.open.pxt;

import android.app.Application;

import app.component.AppInjector;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_App extends Application implements GeneratedComponentManager {

    /**
     * The manager calls this supplier to build the component. Both generatedComponent and onCreate
     * read the component from the manager.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {

        @Override
        public Object get() {
            return DaggerAppInjector.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
                    .build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((AppInjector) componentManager.generatedComponent()).inject((App) this);
        // Called after injection, so App's injected fields are set before any Application.onCreate
        // work.
        super.onCreate();
    }
}
