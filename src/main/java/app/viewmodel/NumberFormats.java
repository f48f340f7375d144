/*
 * Holds a shared two-decimal number format, built on first use.
 */
package app.viewmodel;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class NumberFormats {
    public static final Lazy decimalFormat = LazyKt.lazy(DecimalFormatProvider.instance);
}
