/*
 * Holds one static, unsynchronized timestamp that the whole process shares.
 */
package app.step.storage;

public final class StepState {
    public static long lastStepTime;
}
