// Stand-in for the HTTP library module's default-value function $$anonType$protocol$ClientSecureSocket$_0_$r$$anonType$protocol$ClientSecureSocket$_0$r$versions (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the TLS protocol versions (none named: the platform's). A new value is made on each call, so callers may change it.
 */
public class $$anonType$protocol$ClientSecureSocket$_0_$r$$anonType$protocol$ClientSecureSocket$_0$r$versions {
    public static FPValue v = new FPValue($$anonType$protocol$ClientSecureSocket$_0_$r$$anonType$protocol$ClientSecureSocket$_0$r$versions::value, null, "$$anonType$protocol$ClientSecureSocket$_0_$r$$anonType$protocol$ClientSecureSocket$_0$r$versions", false);

    private $$anonType$protocol$ClientSecureSocket$_0_$r$$anonType$protocol$ClientSecureSocket$_0$r$versions() {
    }

    private static Object value(Object[] args) {
        return RecordValues.strings();
    }
}
