/*
 * Static holder that exposes the Android Application object process-wide.
 */
package app.core;

import android.app.Application;

public final class ApplicationHolder {

    public static Application application;
}
