/*
 * Holds one shared runtime function type with no parameters, owned by the AI module. Its return
 * type comes from JsonMapOrNullUnion.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.JsonMapOrNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $FunctionCall_$r$FunctionCall$r$arguments {
    /**
     * JsonMapOrNullUnion.get() is evaluated once, during class initialization, and stored in v.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, JsonMapOrNullUnion.get(), 32L, "$FunctionCall_$r$FunctionCall$r$arguments");
}
