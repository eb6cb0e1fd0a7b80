/*
 * Holds the runtime function type for generateChatCreationContent, built in the static
 * initializer, with one Prompt parameter and ListOrErrorUnion as the return type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Prompt;
import ballerina.ai.constants.union_types.ListOrErrorUnion;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class generateChatCreationContent {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;

        Parameter param0 = new Parameter("prompt", false, null, Prompt.get());

        // A one-element parameter array, with null passed in place of a rest parameter type.
        v = new BFunctionType(module, new Parameter[]{param0}, null, ListOrErrorUnion.get(), 536870944L, "generateChatCreationContent");
    }

}
