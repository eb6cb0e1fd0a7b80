/*
 * Builds the runtime signature of run, which takes a BaseAgent, instruction and query strings, an
 * integer iteration limit, a verbose flag and an agent id that may be nil, and returns an
 * ExecutionTrace. The descriptor is created once in the static initializer and published through
 * v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.BaseAgent;
import ballerina.ai._1.constants.type_ref_types.ExecutionTrace;
import ballerina.ai.constants.union_types.StringOrNullType;
import ballerina.ai._1.types.object_types.Context;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class run {
    public static FunctionType v;
    static {
        v = new BFunctionType(AiModule.aiModule,
                new Parameter[] {
                        new Parameter("agent", false, null, BaseAgent.get()),
                        new Parameter("instruction", false, null, PredefinedTypes.TYPE_STRING),
                        new Parameter("query", false, null, PredefinedTypes.TYPE_STRING),
                        new Parameter("maxIter", false, null, PredefinedTypes.TYPE_INT),
                        new Parameter("verbose", false, null, PredefinedTypes.TYPE_BOOLEAN),
                        new Parameter("agentId", false, null, StringOrNullType.get()),
                        new Parameter("sessionId", true, "$run_sessionId", PredefinedTypes.TYPE_STRING),
                        new Parameter("context", true, "$run_context", Context.get()),
                        new Parameter("executionId", true, "$run_executionId", PredefinedTypes.TYPE_STRING)
                }, null, ExecutionTrace.get(), 536870944L, "run");
    }
}
