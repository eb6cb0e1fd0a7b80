/*
 * Holds one shared runtime function type, with no parameters, that returns decimal and belongs to
 * the AI module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ConnectionConfig_$r$ConnectionConfig$r$timeout {
    /**
     * Built once when the class loads; the null rest type and empty parameter array leave no
     * arguments.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_DECIMAL, 32L, "$ConnectionConfig_$r$ConnectionConfig$r$timeout");
}
