/*
 * Holds a zero-parameter function type in the ai module whose result is the Prompt type taken from
 * this module's type references.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Prompt;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ModelAssistedOverflowHandlerConfiguration_$r$ModelAssistedOverflowHandlerConfiguration$r$prompt{
    /**
     * Prompt.get() runs while this class initialises, and the function type it builds is then
     * shared by every caller reading this field.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, Prompt.get(), 32L, "$ModelAssistedOverflowHandlerConfiguration_$r$ModelAssistedOverflowHandlerConfiguration$r$prompt");
}
