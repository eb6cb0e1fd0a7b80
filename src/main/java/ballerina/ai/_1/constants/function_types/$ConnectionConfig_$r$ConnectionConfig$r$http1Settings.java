/*
 * Holds one shared runtime function type with no parameters, owned by the AI module. It returns
 * the ClientHttp1Settings type from the http package.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.http._2.constants.type_ref_types.ClientHttp1Settings;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ConnectionConfig_$r$ConnectionConfig$r$http1Settings {
    /**
     * ClientHttp1Settings.get() is resolved once, when the class initializes.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, ClientHttp1Settings.get(), 32L, "$ConnectionConfig_$r$ConnectionConfig$r$http1Settings");
}
