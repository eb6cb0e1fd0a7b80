/*
 * Describes readMarkupDocument: one required string filePath parameter and a
 * TextDocumentErrorUnion result, the same return as readDocxNative, kept in v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.TextDocumentErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class readMarkupDocument {

    public static FunctionType v;

    static {
        Parameter[] parameters = new Parameter[1];

        // The name filePath differs from the path used by readDocxNative, which matters for
        // callers that pass arguments by name.
        parameters[0] = new Parameter("filePath", false, null, PredefinedTypes.TYPE_STRING);

        v = new BFunctionType(AiModule.aiModule, parameters, null, TextDocumentErrorUnion.get(), 536870944,
                "readMarkupDocument");
    }
}
