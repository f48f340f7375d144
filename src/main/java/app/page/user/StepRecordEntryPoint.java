/*
 * Hilt entry point for injecting the step-record activity.
 */
package app.page.user;

import com.open.pxt.page.user.StepRecordActivity;

public interface StepRecordEntryPoint {
    void inject(StepRecordActivity stepRecordActivity);
}
