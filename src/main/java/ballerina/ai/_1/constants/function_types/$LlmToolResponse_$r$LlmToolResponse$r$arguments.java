/*
 * Holds an ai-module function type for a zero-argument call whose return type is the union
 * supplied by JsonMapOrNullUnion.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.JsonMapOrNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $LlmToolResponse_$r$LlmToolResponse$r$arguments {
    /**
     * The union is fetched once, while the class initialises, and v keeps that reference
     * afterwards.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, JsonMapOrNullUnion.get(), 32L, "$LlmToolResponse_$r$LlmToolResponse$r$arguments");
}
