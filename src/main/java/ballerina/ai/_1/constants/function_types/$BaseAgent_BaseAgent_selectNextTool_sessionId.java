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

public class $BaseAgent_BaseAgent_selectNextTool_sessionId {
    /**
     * Has the same shape as the other string-returning entries here, but it is a separate instance
     * with its own name.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_STRING, 32L, "$BaseAgent_BaseAgent_selectNextTool_sessionId");
}
