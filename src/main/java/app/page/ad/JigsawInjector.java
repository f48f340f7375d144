/*
 * The activity's generated component is cast to this type so it can receive the jigsaw activity.
 */
package app.page.ad;

import com.open.pxt.page.jigsaw.JigsawActivity;

public abstract interface JigsawInjector
{
  public abstract void injectJigsaw(JigsawActivity jigsawActivity);
}
