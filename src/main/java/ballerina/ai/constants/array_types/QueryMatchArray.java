/*
 * Shares one open QueryMatch array descriptor, built without an element type and then given one by
 * the static block during class initialization.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.QueryMatch;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (QueryMatch)[]
public class QueryMatchArray {
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, false);

    static {
        arrayType.setElementType(QueryMatch.get(), 1, false);
    }

    private QueryMatchArray() {

    }
}
