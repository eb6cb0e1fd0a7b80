/*
 * Describes parseOpenApiSpec as taking one required mutable json map and returning the
 * OpenApiSpecOrErrors union; the type is built once and read through v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.OpenApiSpecOrErrors;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class parseOpenApiSpec {

    public static FunctionType v;

    static {
        Parameter[] parameters = new Parameter[1];

        // The spec arrives as an already-read json map, not as a file path, unlike
        // readOpenApiSpec.
        parameters[0] = new Parameter("openApiSpec", false, null, new BMapType(PredefinedTypes.TYPE_JSON, false));

        v = new BFunctionType(AiModule.aiModule, parameters, null, OpenApiSpecOrErrors.get(), 536870944,
                "parseOpenApiSpec");
    }
}
