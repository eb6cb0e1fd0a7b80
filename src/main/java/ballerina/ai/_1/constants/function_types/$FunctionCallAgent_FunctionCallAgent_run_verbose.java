/*
 * Holds one shared runtime function type, with no parameters, that returns boolean and belongs to
 * the AI module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $FunctionCallAgent_FunctionCallAgent_run_verbose {
    /**
     * The name argument repeats the class name, and the flags value 32L is passed unchanged.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_BOOLEAN, 32L, "$FunctionCallAgent_FunctionCallAgent_run_verbose");
}
