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

public class $FunctionCallAgent_FunctionCallAgent_selectNextTool_sessionId {
    /**
     * Same shape as the BaseAgent selectNextTool entry, but a separate instance that carries this
     * class's name.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_STRING, 32L, "$FunctionCallAgent_FunctionCallAgent_selectNextTool_sessionId");
}
