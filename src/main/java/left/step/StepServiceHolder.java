/*
 * Static references to the app context, an init flag and the shared listener.
 */
package left.step;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("StaticFieldLeak")
public final class StepServiceHolder {
    public static Context appContext;
    public static boolean initialized;
    public static StepCountListener stepCounter;
}
