/*
 * Builds one shared runtime array type at class load, with Trace as its element type, and exposes
 * it through the public static arrayType field.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.Trace;

import io.ballerina.runtime.internal.types.BArrayType;

public class TraceArray {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            0,
            -1,  // size
            false,  // readonly
            false
        );
        arrayType.setElementType(
            Trace.get(),
            1, false
        );
    }

    private TraceArray() {
    }
}
