/*
 * Shares one open ExecutionStep array descriptor through arrayType and its alias t, so code using
 * either name works with the same object.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.ExecutionStep;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (ExecutionStep)[]
public class ExecutionStepArray {
    public static BArrayType arrayType =
            new BArrayType(0, -1, false, false);

    static {
        arrayType.setElementType(ExecutionStep.get(), 1, false);
    }

    public static BArrayType t = arrayType;

    private ExecutionStepArray() {

    }
}
