/*
 * Builds one shared runtime array type at class load, with elements of the ChatCompletionTool type
 * from the intelligence module, and exposes it through arrayType.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai_0046intelligence._1.constants.type_ref_types.ChatCompletionTool;

import io.ballerina.runtime.internal.types.BArrayType;

public class ChatCompletionToolArray {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            6,
            -1,  // size
            false,  // readonly
            false
        );
        arrayType.setElementType(
            ChatCompletionTool.get(),
            1, false
        );
    }

    private ChatCompletionToolArray() {
    }
}
