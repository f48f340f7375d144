/*
 * Creates a decimal format that keeps at most two fractional digits and drops trailing zeros, so
 * 3.10 prints as 3.1 and 2.0 as 2.
 */
package app.viewmodel;

import java.text.DecimalFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DecimalFormatProvider extends Lambda<DecimalFormat> implements Function0<DecimalFormat> {
  public static final DecimalFormatProvider instance = new DecimalFormatProvider();

  public DecimalFormatProvider() {
    super(0);
  }

  @Override
  public final DecimalFormat invoke() {
    return new DecimalFormat("#.##");
  }
}
