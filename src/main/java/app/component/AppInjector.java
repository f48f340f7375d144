/*
 * Lets the component fill the application's injected field, here its AdHelper.
 */
package app.component;

import com.open.pxt.App;

public interface AppInjector {
    void inject(App app);
}
