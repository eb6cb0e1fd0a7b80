/*
 * Builds the runtime function type addTextContentPart once, at class initialization, with
 * parameters contentPart and contentParts and a nil return type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.DocumentContentPartArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.TextContentPartOrNull;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class addTextContentPart {
    public static FunctionType v;

    static {
        // PredefinedTypes.TYPE_NULL is the predefined nil type, so the described function returns
        // no value. null in the rest-type slot means there is no rest parameter.
        v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("contentPart", false,
                null, TextContentPartOrNull.get()), new Parameter("contentParts", false, null,
                DocumentContentPartArray.arrayType) }, null, PredefinedTypes.TYPE_NULL, 536870944L,
                "addTextContentPart");
    }
}
