/*
 * Describes filterPermittedTools for the runtime: it takes a ToolDefinition array and an
 * array-or-nil of permitted tools, and returns a ToolDefinition array.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.ToolDefinitionArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ArrayOrNull;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class filterPermittedTools {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;

        Parameter param0 = new Parameter("tools", false, null, ToolDefinitionArray.arrayType);
        Parameter param1 = new Parameter("permittedTools", false, null, ArrayOrNull.get());

        // The same ToolDefinitionArray.arrayType object is both the first parameter type and the
        // return type, so input and output share one array type.
        v = new BFunctionType(module, new Parameter[]{param0, param1}, null, ToolDefinitionArray.arrayType, 536870944L, "filterPermittedTools");
    }

}
