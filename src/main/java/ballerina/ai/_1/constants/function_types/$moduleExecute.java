/*
 * Describes the $moduleExecute function type: it takes no parameters and returns the error-or-nil
 * union from ErrorOrNullUnionType, and it passes null where the lambda types pass
 * AiModule.aiModule.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.union_types.ErrorOrNullUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $moduleExecute {
    public static FunctionType v;

    static {
        // A zero-length array, not null, stands for the empty parameter list.
        Parameter[] $moduleExecuteFunctionRefParams = new Parameter[0];
        v = new BFunctionType(null, $moduleExecuteFunctionRefParams, null,
                ErrorOrNullUnionType.get(),
                32, "$moduleExecute");
    }
}
