package app.page.ad;

/**
 * Opens the common ad page for the parent accompany host.
 */
public final class ParentAdNavigator
  extends b0.q.c.i
  implements b0.q.b.a<b0.k>
{
  public final ParentAccompanyHost owner;

  public ParentAdNavigator(ParentAccompanyHost paramParentAccompanyHost)
  {
    super(0);
    owner = paramParentAccompanyHost;
  }
  
  @Override
  public b0.k a()
  {
    // Request code 1000 identifies the result returned from the ad page.
    d.l.a.a.u1.f.r0(owner.activity, "/app/common/ad", 1000, ParentVideoPostcardFunction.instance, null, 0, 0, 56);
    return b0.k.a;
  }
}
