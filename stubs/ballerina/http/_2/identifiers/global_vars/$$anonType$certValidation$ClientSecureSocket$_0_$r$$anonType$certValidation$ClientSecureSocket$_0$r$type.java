// Stand-in for the HTTP library module's default-value function $$anonType$certValidation$ClientSecureSocket$_0_$r$$anonType$certValidation$ClientSecureSocket$_0$r$type (no registry serves the library modules).
package ballerina.http._2.identifiers.global_vars;

import ballerina.http._2.typedescs.RecordValues;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default of the certificate revocation check. A new value is made on each call, so callers may change it.
 */
public class $$anonType$certValidation$ClientSecureSocket$_0_$r$$anonType$certValidation$ClientSecureSocket$_0$r$type {
    public static FPValue v = new FPValue($$anonType$certValidation$ClientSecureSocket$_0_$r$$anonType$certValidation$ClientSecureSocket$_0$r$type::value, null, "$$anonType$certValidation$ClientSecureSocket$_0_$r$$anonType$certValidation$ClientSecureSocket$_0$r$type", false);

    private $$anonType$certValidation$ClientSecureSocket$_0_$r$$anonType$certValidation$ClientSecureSocket$_0$r$type() {
    }

    private static Object value(Object[] args) {
        return StringUtils.fromString("OCSP_STAPLING");
    }
}
