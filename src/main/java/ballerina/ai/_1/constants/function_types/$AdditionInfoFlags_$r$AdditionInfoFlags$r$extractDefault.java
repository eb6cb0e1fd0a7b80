/*
 * Builds a function type in the ai module once, when the class loads; it takes no parameters,
 * returns boolean, is registered under the class's own name and is kept in the public, non-final
 * field v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDefault {
    public static FunctionType v;

    static {
        v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_BOOLEAN, 32, "$AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDefault");
    }
}
