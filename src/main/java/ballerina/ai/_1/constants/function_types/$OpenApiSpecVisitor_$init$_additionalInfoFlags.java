/*
 * Defines an ai-module function type that takes no arguments and returns the AdditionInfoFlags
 * type from this module's type references.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AdditionInfoFlags;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $OpenApiSpecVisitor_$init$_additionalInfoFlags{
    /**
     * It is created once at class load and then shared by every reader of this static field.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, AdditionInfoFlags.get(), 32L, "$OpenApiSpecVisitor_$init$_additionalInfoFlags");
}
