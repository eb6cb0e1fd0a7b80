/*
 * Builds the runtime function type for getAnswer, which takes an ExecutionTrace and an int maxIter
 * and returns StringErrorUnion. The result is published through v after the static block runs.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ExecutionTrace;
import ballerina.ai.constants.union_types.StringErrorUnion;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getAnswer {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;

        Parameter param0 = new Parameter("executionTrace", false, null, ExecutionTrace.get());
        Parameter param1 = new Parameter("maxIter", false, null, PredefinedTypes.TYPE_INT);

        // The return type StringErrorUnion.get() is shared with getBase64EncodedString.
        v = new BFunctionType(module, new Parameter[]{param0, param1}, null, StringErrorUnion.get(), 536870944L, "getAnswer");
    }

}
