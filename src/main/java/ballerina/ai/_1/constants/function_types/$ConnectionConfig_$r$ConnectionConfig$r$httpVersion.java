/*
 * Holds one shared runtime function type with no parameters, owned by the AI module. Its return
 * type comes from HttpVersion.get() in the AI union types.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.HttpVersion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ConnectionConfig_$r$ConnectionConfig$r$httpVersion {
    /**
     * The name argument repeats the class name, and the flags value 32L is passed unchanged.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, HttpVersion.get(), 32L, "$ConnectionConfig_$r$ConnectionConfig$r$httpVersion");
}
