/*
 * Describes the $moduleStart function type: no parameters, a return of ErrorOrNullUnionType.get(),
 * and null as the module, matching $moduleInit apart from its name.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.union_types.ErrorOrNullUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $moduleStart {
    public static FunctionType v;

    static {
        // The parameter list is empty, so the function type takes no arguments.
        Parameter[] $moduleStartFunctionRefParams = new Parameter[0];
        v = new BFunctionType(null, $moduleStartFunctionRefParams, null,
                ErrorOrNullUnionType.get(), 32,
                "$moduleStart");
    }
}
