// Stand-in for the time library module's clock and conversion functions (no registry serves the library modules).
package ballerina.time._2;

import ballerina.time._2.types.tuple_types.UtcTuple;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.format.DateTimeParseException;

/**
 * time:Utc values are [int seconds, decimal fraction] tuples counted from the Unix epoch (UTC).
 */
public final class time_apis {
    private static final BigDecimal NANOS_PER_SECOND = BigDecimal.valueOf(1_000_000_000L);

    private time_apis() {
    }

    /**
     * The current instant as a Utc tuple. A precision of n keeps n digits of the fraction (0..9,
     * cut off, not rounded); nil keeps all nine.
     */
    public static Object utcNow(Strand strand, Object precision) {
        Instant now = Instant.now();
        int digits = 9;
        if (precision != null) {
            long requested = TypeChecker.anyToInt(precision);
            digits = (int) Math.max(0L, Math.min(9L, requested));
        }
        return toUtc(now, digits);
    }

    /** Parses an RFC 3339 timestamp such as 2007-12-03T10:15:30.120Z or one with an offset. */
    public static Object utcFromString(Strand strand, BString timestamp) {
        try {
            return toUtc(Instant.parse(timestamp.getValue().trim()), 9);
        } catch (DateTimeParseException e) {
            return new ErrorValue(StringUtils.fromString("Invalid RFC 3339 timestamp '" + timestamp.getValue()
                    + "': " + e.getMessage()));
        }
    }

    /** Builds the Utc tuple of an instant, keeping the given number of fraction digits. */
    public static ArrayValue toUtc(Instant instant, int digits) {
        BigDecimal fraction = BigDecimal.valueOf(instant.getNano())
                .divide(NANOS_PER_SECOND)
                .setScale(digits, RoundingMode.DOWN)
                .stripTrailingZeros();
        if (fraction.signum() == 0) {
            fraction = BigDecimal.ZERO;
        }
        BListInitialValueEntry[] entries = new ListInitialValueEntry[]{
                new ListInitialValueEntry.ExpressionEntry(instant.getEpochSecond()),
                new ListInitialValueEntry.ExpressionEntry(new DecimalValue(fraction.toPlainString()))
        };
        return new ArrayValueImpl(UtcTuple.get(), entries);
    }
}
