/*
 * Formats a double with at most two fraction digits and no trailing zeros, so 3.456 gives 3.46 and
 * 2.0 gives 2.
 */
package app.core.base.util;

import kotlin.LazyKt;

import java.text.DecimalFormat;

public final class NumberFormatter {
    public static final kotlin.Lazy formatter = LazyKt.lazy(DecimalFormatFactory.INSTANCE);

    public static final String format2(double value) {
        return ((DecimalFormat) formatter.getValue()).format(value);
    }
}
