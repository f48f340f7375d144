/*
 * The activity's generated component is cast to this type so it can receive the early-clock
 * activity.
 */
package app.page.ad;

import com.open.pxt.page.jigsaw.EarlyClockActivity;

public abstract interface EarlyClockInjector
{
  public abstract void injectEarlyClock(EarlyClockActivity earlyClockActivity);
}
