/*
 * Builds the runtime function type buildTextContentPart once, at class initialization, with one
 * content parameter of the predefined string type and a return type taken from
 * TextContentPartOrNull.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.TextContentPartOrNull;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class buildTextContentPart {
    public static FunctionType v;

    static {
        // null fills the rest-type slot, so content is the only parameter.
        v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("content", false, null,
                PredefinedTypes.TYPE_STRING) }, null, TextContentPartOrNull.get(), 536870944L, "buildTextContentPart");
    }
}
