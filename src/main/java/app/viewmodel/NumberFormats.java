package app.viewmodel;

import kotlin.Lazy;

public final class NumberFormats {
    /**
     * Created on first access and then shared, so every caller gets the same formatter instance.
     */
    public static final Lazy decimalFormat = d.r.a.v.a.f0(DecimalFormatProvider.instance);
}
