/*
 * Holds the open Iteration array descriptor, a single object created at class load and completed
 * with its element type by the static block.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.Iteration;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (Iteration)[]
public class IterationArray {
    public static BArrayType arrayType =
            new BArrayType(0, -1, false, false);

    static {
        arrayType.setElementType(Iteration.get(), 1, false);
    }

    private IterationArray() {

    }
}
