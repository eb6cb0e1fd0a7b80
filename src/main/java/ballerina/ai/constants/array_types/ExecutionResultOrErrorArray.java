/*
 * Describes an open array whose elements are the ExecutionResultOrErrors union, built once when
 * the class loads and shared through the arrayType field.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.union_types.ExecutionResultOrErrors;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (ExecutionResultOrErrors)[]
public class ExecutionResultOrErrorArray {
    public static BArrayType arrayType =
            new BArrayType(0, -1, false, false);

    static {
        arrayType.setElementType(ExecutionResultOrErrors.get(), 1, false);
    }

    private ExecutionResultOrErrorArray() {

    }
}
