/*
 * Holds one shared runtime function type, with no parameters, that returns string and belongs to
 * the AI module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ConnectionConfig_$r$ConnectionConfig$r$forwarded {
    /**
     * The null third argument means there is no rest parameter, so callers pass no arguments at
     * all.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_STRING, 32L, "$ConnectionConfig_$r$ConnectionConfig$r$forwarded");
}
