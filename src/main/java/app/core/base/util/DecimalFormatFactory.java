package app.core.base.util;

import java.text.DecimalFormat;

public final class DecimalFormatFactory extends b0.q.c.i implements b0.q.b.a<DecimalFormat> {
    public static final DecimalFormatFactory INSTANCE = new DecimalFormatFactory();

    public DecimalFormatFactory() {
        super(0);
    }

    @Override
    public final DecimalFormat a() {
        // "###.##" keeps at most two decimals and drops trailing zeros, rounding in
        // DecimalFormat's default half-even mode.
        return new DecimalFormat("###.##");
    }
}
