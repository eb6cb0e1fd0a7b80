/*
 * Provides one shared, open array descriptor whose elements are ChatCompletionFunctions, taken
 * from ChatCompletionFunctions.get() once during class initialization.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.ChatCompletionFunctions;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (ChatCompletionFunctions)[]
public class ChatCompletionFunctionsArray {
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, false);

    static {
        arrayType.setElementType(ChatCompletionFunctions.get(), 1, false);
    }

    private ChatCompletionFunctionsArray() {

    }
}
