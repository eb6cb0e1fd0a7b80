/*
 * Defines a function type in the ai module that takes no arguments and returns the union supplied
 * by HttpAuthConfigUnion.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.HttpAuthConfigUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$auth{
    /**
     * The union is resolved once, during class initialisation, and the function type built from it
     * is shared by every caller.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, HttpAuthConfigUnion.get(), 32L, "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$auth");
}
