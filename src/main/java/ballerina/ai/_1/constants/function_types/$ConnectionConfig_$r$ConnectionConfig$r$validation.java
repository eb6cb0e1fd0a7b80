/*
 * Holds one shared runtime function type, with no parameters, that returns boolean and belongs to
 * the AI module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ConnectionConfig_$r$ConnectionConfig$r$validation {
    /**
     * Created once, on first use of the class, and the same instance is then read through v.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_BOOLEAN, 32L, "$ConnectionConfig_$r$ConnectionConfig$r$validation");
}
