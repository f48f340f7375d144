/*
 * Closes the holder's activity when invoked, without setting any result, and returns Unit to fit
 * the no-argument Kotlin function type.
 */
package app.splash.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdFinishCallback extends Lambda<Unit> implements Function0<Unit> {
  public final AdHolder owner;

  public AdFinishCallback(AdHolder owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final Unit invoke() {
    this.owner.activity.finish();
    return Unit.INSTANCE;
  }
}
