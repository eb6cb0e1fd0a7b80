/*
 * Builds a parameterless function type in the ai module when the class loads; it returns a
 * typedesc type, created here, that wraps the TraceOrString union. The result is held in v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.TraceOrString;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class $Agent_Agent_run_td {
    public static FunctionType v;

    static {
        v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, new BTypedescType(TraceOrString.get()), 32, "$Agent_Agent_run_td");
    }
}
