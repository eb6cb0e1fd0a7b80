/*
 * Holds the runtime type of verbosePrint, which takes an ExecutionResultUnion step and an integer
 * iter and returns nil. Like the other descriptors in this package, it is built under AiModule
 * with the same flags value.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ExecutionResultUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class verbosePrint {
    public static FunctionType v;
    static {
        v = new BFunctionType(AiModule.aiModule,
                new Parameter[] {
                        new Parameter("step", false, null, ExecutionResultUnion.get()),
                        new Parameter("iter", false, null, PredefinedTypes.TYPE_INT)
                }, null, PredefinedTypes.TYPE_NULL, 536870944L, "verbosePrint");
    }
}
