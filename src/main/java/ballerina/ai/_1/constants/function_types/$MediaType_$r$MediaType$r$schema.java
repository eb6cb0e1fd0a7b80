/*
 * Defines an ai-module function type with no parameters whose result is the Schema type from this
 * module's type references.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Schema;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $MediaType_$r$MediaType$r$schema{
    /**
     * Schema.get() is called while this class initialises, so the schema type must be resolvable
     * at that point.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, Schema.get(), 32L, "$MediaType_$r$MediaType$r$schema");
}
