/*
 * Zero-argument function that builds a new DecimalFormat with pattern ###.##. NumberFormatter
 * passes INSTANCE to a lazy initializer, so the format is built only once.
 */
package app.core.base.util;

import java.text.DecimalFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DecimalFormatFactory extends Lambda<DecimalFormat> implements Function0<DecimalFormat> {
    public static final DecimalFormatFactory INSTANCE = new DecimalFormatFactory();

    public DecimalFormatFactory() {
        super(0);
    }

    @Override
    public final DecimalFormat invoke() {
        return new DecimalFormat("###.##");
    }
}
