// Stand-in for the HTTP library module's default-value function $ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxEntityBodySize (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the largest accepted body (-1: no limit). A new value is made on each call, so callers may change it.
 */
public class $ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxEntityBodySize {
    public static FPValue v = new FPValue($ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxEntityBodySize::value, null, "$ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxEntityBodySize", false);

    private $ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxEntityBodySize() {
    }

    private static Object value(Object[] args) {
        return Long.valueOf(-1L);
    }
}
