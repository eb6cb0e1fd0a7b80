package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.type_ref_types.QueryMatch;

import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Typedesc of the record type QueryMatch, created once at class load.
 */
public class $td$QueryMatch {
    /**
     * Named queryMatchTypedesc rather than v, so callers must use this field name.
     */
    public static TypedescValue queryMatchTypedesc = new TypedescValueImpl(QueryMatch.get());

    private $td$QueryMatch() {
    }
}
