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

public class $BaseAgent_BaseAgent_run_verbose {
    /**
     * Created once, the first time the class is used, and then the same instance is read through
     * v.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_BOOLEAN, 32L, "$BaseAgent_BaseAgent_run_verbose");
}
