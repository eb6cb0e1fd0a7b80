/*
 * Builds the runtime function type for getContentLength, which takes one HTTP Response and returns
 * IntOrErrorOrNull. The static block stores the type in v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.IntOrErrorOrNull;
import ballerina.http._2.types.object_types.Response;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getContentLength {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;

        // Uses the same Response type getter that extractResponsePayload uses for its response
        // parameter.
        Parameter param0 = new Parameter("response", false, null, Response.get());

        v = new BFunctionType(module, new Parameter[]{param0}, null, IntOrErrorOrNull.get(), 536870944L, "getContentLength");
    }

}
