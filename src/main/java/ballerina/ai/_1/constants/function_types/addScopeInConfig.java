/*
 * Builds the runtime function type addScopeInConfig once, at class initialization, with three
 * parameters (permittedTools, toolName, clientConfig) and a return type taken from
 * ImmutableAuthConfigUnion.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.FunctionToolMapUnion;
import ballerina.ai.constants.union_types.ImmutableAuthConfigUnion;
import ballerina.ai.constants.union_types.OptionalAgentIdAuthConfig;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class addScopeInConfig {
    public static FunctionType v;

    static {
        // toolName uses the predefined string type. The other two parameter types come from get()
        // calls that run inside this initializer. With null as the rest type, the signature has
        // exactly these three parameters in array order.
        v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("permittedTools", false,
                null, FunctionToolMapUnion.get()), new Parameter("toolName", false, null,
                PredefinedTypes.TYPE_STRING), new Parameter("clientConfig", false, null,
                OptionalAgentIdAuthConfig.get()) }, null, ImmutableAuthConfigUnion.get(), 536870944L,
                "addScopeInConfig");
    }
}
