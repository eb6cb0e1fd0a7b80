/*
 * Exposes the AiLambdas method for the http1Settings field of ChatClientConfiguration as a
 * zero-argument function value declared to return the HTTP module's ClientHttp1Settings type.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.lambdas.AiLambdas;
import ballerina.http._2.constants.type_ref_types.ClientHttp1Settings;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class ChatClientConfigHttp1SettingsDefault {
    /**
     * The function type's first argument places it in the module that AiModule provides, and its
     * name repeats the field path.
     */
    public static FPValue chatClientConfigHttp1SettingsFunction = new FPValue(AiLambdas::$r$ChatClientConfiguration$r$http1Settings$lambda36$, new BFunctionType(AiModule.aiModule,
            new Parameter[]{},
            null, ClientHttp1Settings.get(), 32L, "$r$ChatClientConfiguration$r$http1Settings"),
            null,
            true);
    private ChatClientConfigHttp1SettingsDefault() {
    }
}
