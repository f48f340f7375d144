/*
 * Callback that receives a step value and the time at which it changed.
 */
package app.callback;

public interface StepListener {

    public void onStepChanged(int step,long changeTime);
}
