/*
 * Builds the signature of readOpenApiSpec: one required string filePath and a json-map-or-error
 * union result, stored in the static field v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.JsonMapOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class readOpenApiSpec {

    public static FunctionType v;

    static {
        Parameter[] parameters = new Parameter[1];

        // It is typed like readMarkupDocument's parameter, a string named filePath, so a
        // named-argument call has the same shape for both functions.
        parameters[0] = new Parameter("filePath", false, null, PredefinedTypes.TYPE_STRING);

        v = new BFunctionType(AiModule.aiModule, parameters, null, JsonMapOrErrorUnion.get(), 536870944,
                "readOpenApiSpec");
    }
}
