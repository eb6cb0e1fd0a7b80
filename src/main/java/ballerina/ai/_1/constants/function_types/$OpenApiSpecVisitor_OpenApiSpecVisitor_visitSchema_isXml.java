/*
 * Defines a zero-argument ai-module function type with no rest parameter that returns a boolean,
 * held in one shared static field.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $OpenApiSpecVisitor_OpenApiSpecVisitor_visitSchema_isXml{
    /**
     * Uses the predefined boolean type directly, so nothing else has to be initialised before this
     * class.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, PredefinedTypes.TYPE_BOOLEAN, 32L, "$OpenApiSpecVisitor_OpenApiSpecVisitor_visitSchema_isXml");
}
