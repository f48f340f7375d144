/*
 * No-argument callback that routes the owner's activity to the common ad page with the value 1000.
 * ParentVideoPostcardFunction adjusts the postcard to set its type extra to video.
 */
package app.page.ad;

public final class ParentAdNavigator
  extends kotlin.jvm.internal.Lambda<kotlin.Unit>
  implements kotlin.jvm.functions.Function0<kotlin.Unit>
{
  public final ParentAccompanyHost owner;

  public ParentAdNavigator(ParentAccompanyHost parentAccompanyHost)
  {
    super(0);
    owner = parentAccompanyHost;
  }
  
  @Override
  public kotlin.Unit invoke()
  {
    app.ext.AppExtKt.navigate(owner.activity, "/app/common/ad", 1000, ParentVideoPostcardFunction.instance);
    return kotlin.Unit.INSTANCE;
  }
}
