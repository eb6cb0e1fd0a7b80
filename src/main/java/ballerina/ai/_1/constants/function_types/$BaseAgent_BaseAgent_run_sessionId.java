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

public class $BaseAgent_BaseAgent_run_sessionId {
    /**
     * The name argument repeats the class name exactly, and the flags value 32L is passed in
     * unchanged.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_STRING, 32L, "$BaseAgent_BaseAgent_run_sessionId");
}
