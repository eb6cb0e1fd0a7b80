package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.HttpOutputUnion;
import ballerina.http._2.types.object_types.Response;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Holds the runtime function type for extractResponsePayload, built once when the class loads;
 * callers read v and get null if they touch it before static init finishes.
 */
public class extractResponsePayload {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;

        Parameter param0 = new Parameter("path", false, null, PredefinedTypes.TYPE_STRING);
        Parameter param1 = new Parameter("response", false, null, Response.get());

        // Parameter order is positional, so path must stay first and response second to match the
        // function signature.
        v = new BFunctionType(module, new Parameter[]{param0, param1}, null, HttpOutputUnion.get(), 536870944L, "extractResponsePayload");
    }

}
