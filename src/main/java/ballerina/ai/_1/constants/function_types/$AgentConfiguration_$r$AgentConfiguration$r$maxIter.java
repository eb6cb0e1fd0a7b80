/*
 * Builds a parameterless function type in the ai module when the class loads, returning the union
 * from InferToolCountUnion.get(). Loading this class therefore also resolves that union; the
 * result is kept in v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.InferToolCountUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $AgentConfiguration_$r$AgentConfiguration$r$maxIter {
    public static FunctionType v;

    static {
        v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, InferToolCountUnion.get(), 32, "$AgentConfiguration_$r$AgentConfiguration$r$maxIter");
    }
}
