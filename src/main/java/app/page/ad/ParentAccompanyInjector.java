/*
 * The activity's generated component is cast to this type so it can receive the parent-accompany
 * activity.
 */
package app.page.ad;

import com.open.pxt.page.jigsaw.ParentAccompanyActivity;

public abstract interface ParentAccompanyInjector
{
  public abstract void injectParentAccompany(ParentAccompanyActivity parentAccompanyActivity);
}
