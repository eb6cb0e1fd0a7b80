/*
 * Builds a parameterless function type in the ai module when the class loads, returning string and
 * named after this class; it is kept in the public, non-final field v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $Agent_Agent_runInternal_sessionId {
    public static FunctionType v;

    static {
        v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_STRING, 32, "$Agent_Agent_runInternal_sessionId");
    }
}
