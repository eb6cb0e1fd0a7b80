/*
 * Builds the type of loadConversationThreads: one required string parameter, evalSetPath, and a
 * map-or-error union result, stored in the static field v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MapOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class loadConversationThreads {

    public static FunctionType v;

    static {
        Parameter[] parameters = new Parameter[1];

        // The type is a plain string, so it places no constraint on the path's format; any such
        // check happens in the function itself.
        parameters[0] = new Parameter("evalSetPath", false, null, PredefinedTypes.TYPE_STRING);

        v = new BFunctionType(AiModule.aiModule, parameters, null, MapOrErrorUnion.get(), 536870944,
                "loadConversationThreads");
    }
}
