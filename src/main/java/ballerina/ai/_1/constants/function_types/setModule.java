/*
 * Describes setModule to the runtime as a function that takes no arguments, as the empty parameter
 * array shows, and returns nil.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class setModule {
    public static FunctionType v;
    static {
        v = new BFunctionType(AiModule.aiModule,
                new Parameter[] {

                }, null, PredefinedTypes.TYPE_NULL, 536870944L, "setModule");
    }
}
