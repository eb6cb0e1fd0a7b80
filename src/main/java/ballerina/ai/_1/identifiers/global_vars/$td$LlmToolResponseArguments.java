package ballerina.ai._1.identifiers.global_vars;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Typedesc of map<json>, the type of the defaulted field, created once at class load.
 */
public class $td$LlmToolResponseArguments {
    /**
     * false is the read-only flag of BMapType, so this describes a mutable map<json>.
     */
    public static TypedescValue v = new TypedescValueImpl(new BMapType(PredefinedTypes.TYPE_JSON, false));

    private $td$LlmToolResponseArguments() {
    }
}
