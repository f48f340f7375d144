/*
 * No-argument callback that routes the host's activity to the common ad page with the value 1000,
 * letting VideoPostcardFunction mark the page as video.
 */
package app.page.ad;

public final class AdPageNavigator
  extends kotlin.jvm.internal.Lambda<kotlin.Unit>
  implements kotlin.jvm.functions.Function0<kotlin.Unit>
{
  public final EarlyClockHost host;

  public AdPageNavigator(EarlyClockHost earlyClockHost)
  {
    super(0);
    host = earlyClockHost;
  }
  
  @Override
  public kotlin.Unit invoke()
  {
    app.ext.AppExtKt.navigate(host.activity, "/app/common/ad", 1000, VideoPostcardFunction.instance);
    return kotlin.Unit.INSTANCE;
  }
}
