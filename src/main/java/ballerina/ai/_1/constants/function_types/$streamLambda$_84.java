/*
 * Builds the runtime function type $streamLambda$_84 once, at class initialization: a single
 * $frame$ parameter of type _Frame, returning the type from FrameErrorUnion.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.FrameErrorUnion;
import ballerina.lang_0046query._0.types.record_types._Frame;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $streamLambda$_84 {
    public static FunctionType v;

    static {
        // null fills the rest-type slot, so $frame$ is the only parameter.
        v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("$frame$", false, null,
                _Frame.get()) }, null, FrameErrorUnion.get(), 32, "$streamLambda$_84");
    }
}
