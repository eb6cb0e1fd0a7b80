// Stand-in for the HTTP library module's default-value function $ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxHeaderSize (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the largest accepted header block. A new value is made on each call, so callers may change it.
 */
public class $ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxHeaderSize {
    public static FPValue v = new FPValue($ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxHeaderSize::value, null, "$ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxHeaderSize", false);

    private $ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxHeaderSize() {
    }

    private static Object value(Object[] args) {
        return Long.valueOf(8192L);
    }
}
