/*
 * Holds one shared runtime function type, with no parameters, that returns int and belongs to the
 * AI module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $BaseAgent_BaseAgent_run_maxIter {
    /**
     * Built once when the class initializes; the null rest type together with the empty parameter
     * array means no arguments are accepted.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_INT, 32L, "$BaseAgent_BaseAgent_run_maxIter");
}
