/*
 * Holds the runtime function type for getArgsWithDefaultsExcludingContext, which takes a
 * FunctionTool and a map of anydata and returns a map of anydata.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.FunctionTool;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class getArgsWithDefaultsExcludingContext {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;

        Parameter param0 = new Parameter("toolFunction", false, null, FunctionTool.get());
        Parameter param1 = new Parameter("value", false, null, new BMapType(PredefinedTypes.TYPE_ANYDATA, false));

        // The return type is a second BMapType, built apart from param1's. Both are non-read-only
        // maps of anydata, so the two are distinct objects with the same shape.
        v = new BFunctionType(module, new Parameter[]{param0, param1}, null, new BMapType(PredefinedTypes.TYPE_ANYDATA, false), 536870944L, "getArgsWithDefaultsExcludingContext");
    }

}
