// Stand-in for the HTTP library module's default-value function $ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxStatusLineLength (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the longest accepted status line. A new value is made on each call, so callers may change it.
 */
public class $ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxStatusLineLength {
    public static FPValue v = new FPValue($ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxStatusLineLength::value, null, "$ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxStatusLineLength", false);

    private $ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxStatusLineLength() {
    }

    private static Object value(Object[] args) {
        return Long.valueOf(4096L);
    }
}
