/*
 * Describes a no-argument function type in the ai module that returns a Ballerina int, using the
 * predefined int type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $TrimOverflowHandlerConfiguration_$r$TrimOverflowHandlerConfiguration$r$trimCount {
    /**
     * The flags and the empty parameter list are the same as in every other function type in this
     * package.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null,
            PredefinedTypes.TYPE_INT, 32L,
            "$TrimOverflowHandlerConfiguration_$r$TrimOverflowHandlerConfiguration$r$trimCount");
}
