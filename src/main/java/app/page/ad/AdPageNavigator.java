package app.page.ad;

/**
 * Opens the common ad page for the early clock host.
 */
public final class AdPageNavigator
  extends b0.q.c.i
  implements b0.q.b.a<b0.k>
{
  public final EarlyClockHost host;

  public AdPageNavigator(EarlyClockHost paramEarlyClockHost)
  {
    super(0);
    host = paramEarlyClockHost;
  }
  
  @Override
  public b0.k a()
  {
    // Request code 1000 identifies the result returned from the ad page.
    d.l.a.a.u1.f.r0(host.activity, "/app/common/ad", 1000, VideoPostcardFunction.instance, null, 0, 0, 56);
    return b0.k.a;
  }
}
