/*
 * Process-wide mutable state shared by the step-counter listener: a stable or unstable status
 * flag, the readings recorded while unstable, the highest reading seen, and the times used to
 * limit how often log lines are written.
 */
package left.step;

import app.util.StepUtils;

import java.util.ArrayList;
import java.util.List;

public final class StepAlgorithmManager {
    public static final StepAlgorithmManager INSTANCE = null;
    public static final StepUtils stepCallback = new StepUtils();
    /**
     * Receives each reading taken while unstable and is cleared when the status returns to stable.
     */
    public static final List<StepRecord> recentSteps = new ArrayList<>();
    public static long lastExceptionLogTime;
    public static long lastInvalidLogTime;
    // 0: readings are stable, 1: waiting for readings to become stable again
    public static int status = 1;
    /**
     * -1 means the value has not yet been loaded from preferences in this process.
     */
    public static int maxSensorStep = -1;
    public static final String TAG = "leftsdk.StepAlgorithmManager";

    public static final class StepRecord {
        public long timestamp;
        public float steps;

        public StepRecord(long recordTime, float recordSteps) {
            this.timestamp = recordTime;
            this.steps = recordSteps;
        }
    }
}
