// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.internal.utils.ErrorUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/** A decimal value (128-bit decimal arithmetic over BigDecimal); equal by numeric value. */
public final class DecimalValue implements SimpleValue, Comparable<DecimalValue> {
    public static final MathContext CONTEXT = MathContext.DECIMAL128;
    public final BigDecimal value;

    public DecimalValue(String value) {
        String v = value.trim();
        if (v.endsWith("d") || v.endsWith("D")) {
            v = v.substring(0, v.length() - 1);
        }
        this.value = new BigDecimal(v, CONTEXT);
    }

    public DecimalValue(BigDecimal value) {
        this.value = value.round(CONTEXT);
    }

    public static DecimalValue valueOf(long v) { return new DecimalValue(BigDecimal.valueOf(v)); }

    public static DecimalValue valueOf(double v) {
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            throw ErrorUtils.createError("NumberConversionError", "'float' value '" + v
                    + "' cannot be converted to 'decimal'");
        }
        return new DecimalValue(BigDecimal.valueOf(v));
    }

    public BigDecimal decimalValue() { return value; }

    /** Rounds half to even; a value outside the int range is an error. */
    public long intValue() {
        BigDecimal r = value.setScale(0, RoundingMode.HALF_EVEN);
        if (r.compareTo(BigDecimal.valueOf(Long.MAX_VALUE)) > 0 || r.compareTo(BigDecimal.valueOf(Long.MIN_VALUE)) < 0) {
            throw ErrorUtils.createError("NumberConversionError", "'decimal' value '" + this
                    + "' cannot be converted to 'int'");
        }
        return r.longValue();
    }

    public double floatValue() { return value.doubleValue(); }

    @Override
    public int compareTo(DecimalValue o) { return value.compareTo(o.value); }

    @Override
    public boolean equals(Object o) { return o instanceof DecimalValue && value.compareTo(((DecimalValue) o).value) == 0; }

    @Override
    public int hashCode() { return value.signum() == 0 ? 0 : value.stripTrailingZeros().hashCode(); }

    @Override
    public String toString() {
        String s = value.toPlainString();
        if (value.scale() > 0 && Math.abs(value.precision() - value.scale()) > 30) {
            s = value.toString();
        }
        return s;
    }
}
