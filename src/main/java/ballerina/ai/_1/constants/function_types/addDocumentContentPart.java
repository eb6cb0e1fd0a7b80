/*
 * Builds the runtime function type addDocumentContentPart once, at class initialization, with
 * parameters doc and contentParts and a return type taken from ErrorOrNullUnion.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.DocumentContentPartArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ErrorOrNullUnion;
import ballerina.ai.constants.union_types.DocumentOrChunkUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class addDocumentContentPart {
    public static FunctionType v;

    static {
        // Parameters follow signature order with doc first. contentParts uses the shared
        // DocumentContentPartArray.arrayType object, and null in the rest-type slot means there is
        // no rest parameter.
        v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("doc", false, null,
                DocumentOrChunkUnion.get()), new Parameter("contentParts", false, null,
                DocumentContentPartArray.arrayType) }, null, ErrorOrNullUnion.get(), 536870944L,
                "addDocumentContentPart");
    }
}
