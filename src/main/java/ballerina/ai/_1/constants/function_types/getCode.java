/*
 * Holds the runtime function type for getCode, built once when the class initializes, which takes
 * an AuthResponse, a Credential and an HTTP client and returns ErrorOrCodeUnion.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AuthResponse;
import ballerina.ai._1.constants.type_ref_types.Credential;
import ballerina.ai.constants.union_types.ErrorOrCodeUnion;
import ballerina.http._2.types.object_types.Client;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getCode {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;

        Parameter param0 = new Parameter("authResponse", false, null, AuthResponse.get());
        Parameter param1 = new Parameter("agentCredential", false, null, Credential.get());
        // Client is imported from the http _2 package, so this parameter is typed by the HTTP
        // client object, not the ai_0046intelligence Client used by generateLlmResponse.
        Parameter param2 = new Parameter("httpclient", false, null, Client.get());

        v = new BFunctionType(module, new Parameter[]{param0, param1, param2}, null, ErrorOrCodeUnion.get(), 536870944L, "getCode");
    }

}
