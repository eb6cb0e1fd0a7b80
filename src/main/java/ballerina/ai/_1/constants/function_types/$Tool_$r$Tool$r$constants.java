/*
 * Defines a zero-argument function type whose return type is a map of json, built new for this
 * class.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class $Tool_$r$Tool$r$constants {
    /**
     * The map type is built here from the predefined json type with false as its second argument,
     * rather than taken from a shared constant.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null,
            new BMapType(PredefinedTypes.TYPE_JSON, false), 32L,
            "$Tool_$r$Tool$r$constants");
}
