/*
 * Holds an ai-module function type for a parameterless call whose return type is the predefined
 * string type, built once at class load.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $JsonArraySchema_$r$JsonArraySchema$r$type {
    /**
     * Unlike the union-typed entries, the return type comes straight from
     * PredefinedTypes.TYPE_STRING.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_STRING, 32L, "$JsonArraySchema_$r$JsonArraySchema$r$type");
}
