/*
 * Holds an open array descriptor for the FunctionCall record type, with the element attached in
 * the static block during class initialization.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.types.record_types.FunctionCall;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (ballerina/ai:1:FunctionCall)[]
public class FunctionCallArray {
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, false);

    static {
        arrayType.setElementType(FunctionCall.get(), 1, false);
    }

    private FunctionCallArray() {

    }
}
