/*
 * Shared no-argument callback that does nothing and returns Unit, for places that need a Function0
 * but want no action.
 */
package app.page.ad;

public final class EmptyAction
  extends kotlin.jvm.internal.Lambda<kotlin.Unit>
  implements kotlin.jvm.functions.Function0<kotlin.Unit>
{
  public static final EmptyAction instance = new EmptyAction();
  
  public EmptyAction()
  {
    super(0);
  }
  
  @Override
  public kotlin.Unit invoke()
  {
    return kotlin.Unit.INSTANCE;
  }
}
