/*
 * Builds the type of a parameterless init function whose return is the error-or-nil union.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ErrorOrNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class init {

    public static FunctionType v;

    static {
        // An empty array, rather than a filled one, declares that init takes no arguments.
        Parameter[] parameters = new Parameter[0];

        v = new BFunctionType(AiModule.aiModule, parameters, null, ErrorOrNullUnion.get(), 536870944,
                "init");
    }
}
