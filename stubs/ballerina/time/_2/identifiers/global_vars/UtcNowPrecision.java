// Stand-in for the time library module's default for utcNow's precision parameter (no registry serves the library modules).
package ballerina.time._2.identifiers.global_vars;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default-value function of utcNow's precision parameter. The default is nil, which keeps the
 * full nanosecond precision of the clock.
 */
public final class UtcNowPrecision {
    public static FPValue v = new FPValue(UtcNowPrecision::defaultPrecision, null, "$utcNow$precision", false);

    private UtcNowPrecision() {
    }

    private static Object defaultPrecision(Object[] args) {
        return null;
    }
}
