/*
 * Holds one shared runtime function type with no parameters, owned by the AI module. Its return
 * type comes from StringOrNullType.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringOrNullType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ChatFunctionMessage_$r$ChatFunctionMessage$r$content {
    /**
     * Takes its return type from the same StringOrNullType.get() source that the assistant-message
     * content entry uses.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, StringOrNullType.get(), 32L, "$ChatFunctionMessage_$r$ChatFunctionMessage$r$content");
}
