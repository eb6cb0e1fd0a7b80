/*
 * Defines a parameterless ai-module function type whose result is a typedesc constrained to
 * anydata, so it yields a type descriptor rather than a data value.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class $ModelProvider_ModelProvider_generate_td{
    /**
     * The BTypedescType is constructed here rather than looked up, so this class owns that
     * typedesc instance.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, new BTypedescType(PredefinedTypes.TYPE_ANYDATA), 32L, "$ModelProvider_ModelProvider_generate_td");
}
