/*
 * Holds one shared runtime function type with no parameters, owned by the AI module. Its return
 * type is a typedesc whose described type is ContextEntry.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ContextEntry;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class $Context_Context_getWithType_targetType {
    /**
     * ContextEntry.get() is wrapped in a new BTypedescType, so the function returns a type
     * descriptor rather than a ContextEntry value.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, new BTypedescType(ContextEntry.get()), 32L, "$Context_Context_getWithType_targetType");
}
