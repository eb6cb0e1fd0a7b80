/*
 * Declares isAllTextChunks as a function from one chunk array to boolean; the type is built in the
 * static initializer and published through v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.ChunkArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class isAllTextChunks {

    public static FunctionType v;

    static {
        Parameter[] parameters = new Parameter[1];

        // Reuses the shared ChunkArray.arrayType instance instead of building a new array type.
        parameters[0] = new Parameter("chunks", false, null, ChunkArray.arrayType);

        v = new BFunctionType(AiModule.aiModule, parameters, null, PredefinedTypes.TYPE_BOOLEAN, 536870944,
                "isAllTextChunks");
    }
}
