/*
 * Hilt entry point for injecting the water-clock activity.
 */
package app.page.user;

import com.open.pxt.page.user.WaterClockActivity;

public interface WaterClockEntryPoint {
    void inject(WaterClockActivity waterClockActivity);
}
