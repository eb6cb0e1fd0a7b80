// Stand-in for the internal language library's configurable-variable access (no registry serves the language libraries).
package ballerina.lang_0046__internal._0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.configurable.ConfigValues;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.utils.ErrorUtils;
import io.ballerina.runtime.internal.values.TypedescValue;

/**
 * Access to configurable variables. The values are the ones the runtime read at launch (from the
 * configuration files and command-line arguments); a variable with no value given is absent.
 */
public final class configurable {
    private configurable() {
    }

    /** Whether a value was given for the variable org/module:version name. */
    public static boolean hasConfigurableValue(Strand strand, BString org, BString module, BString version,
                                               BString name, TypedescValue td) {
        return ConfigValues.contains(org.getValue(), module.getValue(), name.getValue());
    }

    /**
     * The value given for the variable, which the runtime read at launch as a value of the
     * variable's type. A variable with no value, or a value that does not fit td's type, panics.
     */
    public static Object getConfigurableValue(Strand strand, BString org, BString module, BString version,
                                              BString name, TypedescValue td) {
        String qualified = org.getValue() + "/" + module.getValue() + ":" + version.getValue() + ":" + name.getValue();
        if (!ConfigValues.contains(org.getValue(), module.getValue(), name.getValue())) {
            throw ErrorUtils.createError("{lang.__internal}ConfigurationError",
                    "value not provided for configurable variable '" + qualified + "'");
        }
        Object value = ConfigValues.get(org.getValue(), module.getValue(), name.getValue());
        Type target = td.getDescribingType();
        if (!TypeChecker.checkIsType(value, target)) {
            throw ErrorUtils.createError("{lang.__internal}ConfigurationError",
                    "configurable variable '" + qualified + "' expects a value of type '" + target + "', found '"
                            + TypeChecker.getTypeName(value) + "'");
        }
        return value;
    }
}
