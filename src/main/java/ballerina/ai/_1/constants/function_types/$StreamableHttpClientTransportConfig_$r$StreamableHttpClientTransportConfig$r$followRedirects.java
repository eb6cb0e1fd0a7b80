/*
 * Creates a function type with no parameters whose result is the FollowRedirectsOrNullUnion type,
 * built when this class initializes.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.FollowRedirectsOrNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$followRedirects {
    /**
     * Because the field is initialized inline, the union's get() is called before any code can
     * read the field.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null,
            FollowRedirectsOrNullUnion.get(), 32L,
            "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$followRedirects");
}
