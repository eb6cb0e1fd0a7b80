/*
 * Describes validateToolScope to the runtime. It takes the scopes found in a token, a tool name,
 * the tool's scopes and an agent id string, and it returns InsufficientScopeOrNullUnion, so a
 * result is either that value or nil.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringArrayOrNullUnion;
import ballerina.ai.constants.union_types.InsufficientScopeOrNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class validateToolScope {
    public static FunctionType v;
    static {
        v = new BFunctionType(AiModule.aiModule,
                new Parameter[] {
                        new Parameter("scopesInToken", false, null, new BMapType(PredefinedTypes.TYPE_NULL, false)),
                        new Parameter("toolName", false, null, PredefinedTypes.TYPE_STRING),
                        new Parameter("scopes", false, null, StringArrayOrNullUnion.get()),
                        new Parameter("agentId", false, null, PredefinedTypes.TYPE_STRING)
                }, null, InsufficientScopeOrNullUnion.get(), 536870944L, "validateToolScope");
    }
}
