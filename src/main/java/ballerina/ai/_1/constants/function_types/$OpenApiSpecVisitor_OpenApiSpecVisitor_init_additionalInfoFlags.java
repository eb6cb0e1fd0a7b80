/*
 * Holds a parameterless function type returning AdditionInfoFlags, whose name sets it apart from
 * the $init$ variant that has the same parameters and result.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AdditionInfoFlags;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $OpenApiSpecVisitor_OpenApiSpecVisitor_init_additionalInfoFlags{
    /**
     * Apart from the name string, this is built exactly like
     * $OpenApiSpecVisitor_$init$_additionalInfoFlags.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, AdditionInfoFlags.get(), 32L, "$OpenApiSpecVisitor_OpenApiSpecVisitor_init_additionalInfoFlags");
}
