/*
 * Creates AppComponentImpl around an ApplicationContextModule: builder() returns a fresh Builder,
 * applicationContextModule() stores the module, and build() passes it to the component's
 * constructor.
 */
package com.open.pxt;

import app.component.AppComponentImpl;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

/**
 * Builds the application component, {@link AppComponentImpl}, around the application context
 * module of the application.
 */
public final class DaggerAppInjector {
    private DaggerAppInjector() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // A null module throws here, at the setter, rather than later inside the component.
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public AppComponentImpl build() {
            // Throws IllegalStateException when the setter was never called, so build() must come
            // after it.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new AppComponentImpl(applicationContextModule);
        }
    }
}
