package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.type_ref_types.StringSchema;

import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Typedesc of the record type StringSchema, created once at class load.
 */
public class $td$StringSchema {
    /**
     * StringSchema.get() runs once at class load, and every reader shares this one typedesc.
     */
    public static TypedescValue v = new TypedescValueImpl(StringSchema.get());

    private $td$StringSchema() {
    }
}
