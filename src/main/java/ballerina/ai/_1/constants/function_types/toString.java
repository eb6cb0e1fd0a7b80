/*
 * Holds the runtime type of toString, which accepts one required prompt typed as the
 * PromptOrString union and declares a string return. The descriptor is built once, when the class
 * initializes, and is exposed through v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.PromptOrString;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class toString {
    public static FunctionType v;
    static {
        v = new BFunctionType(AiModule.aiModule,
                new Parameter[] {
                        new Parameter("prompt", false, null, PromptOrString.get())
                }, null, PredefinedTypes.TYPE_STRING, 536870944L, "toString");
    }
}
