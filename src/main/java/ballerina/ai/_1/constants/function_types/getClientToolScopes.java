/*
 * Builds the runtime function type for getClientToolScopes, which takes a FunctionToolMapUnion
 * permittedTools and a string toolName and returns StringArrayOrNullUnion. v is assigned once in
 * the static block.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.FunctionToolMapUnion;
import ballerina.ai.constants.union_types.StringArrayOrNullUnion;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getClientToolScopes {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;

        // Here permittedTools is typed by FunctionToolMapUnion, unlike filterPermittedTools, where
        // the same name uses ArrayOrNull.
        Parameter param0 = new Parameter("permittedTools", false, null, FunctionToolMapUnion.get());
        Parameter param1 = new Parameter("toolName", false, null, PredefinedTypes.TYPE_STRING);

        v = new BFunctionType(module, new Parameter[]{param0, param1}, null, StringArrayOrNullUnion.get(), 536870944L, "getClientToolScopes");
    }

}
