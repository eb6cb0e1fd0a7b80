package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.PromptOrString;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Runtime function type for getChatMessageStringContent; it accepts a prompt or a string and
 * always returns a string, with no error in the result type.
 */
public class getChatMessageStringContent {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;

        Parameter param0 = new Parameter("prompt", false, null, PromptOrString.get());

        v = new BFunctionType(module, new Parameter[]{param0}, null, PredefinedTypes.TYPE_STRING, 536870944L, "getChatMessageStringContent");
    }

}
