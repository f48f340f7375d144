package app.page.ad;

/**
 * No-op callback, shared as a single instance.
 */
public final class EmptyAction
  extends b0.q.c.i
  implements b0.q.b.a<b0.k>
{
  public static final EmptyAction instance = new EmptyAction();
  
  public EmptyAction()
  {
    super(0);
  }
  
  @Override
  public b0.k a()
  {
    return b0.k.a;
  }
}
