/*
 * Wraps the http2Settings default of ChatClientConfiguration, an AiLambdas method, in a function
 * value declared to take nothing and return the HTTP module's ClientHttp2Settings type.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.lambdas.AiLambdas;
import ballerina.http._2.constants.type_ref_types.ClientHttp2Settings;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class ChatClientConfigHttp2SettingsDefault {
    /**
     * Created once during class initialization and then reused by every reader.
     */
    public static FPValue chatClientConfigHttp2SettingsFunction = new FPValue(AiLambdas::$r$ChatClientConfiguration$r$http2Settings$lambda38$, new BFunctionType(AiModule.aiModule,
            new Parameter[]{},
            null, ClientHttp2Settings.get(), 32L, "$r$ChatClientConfiguration$r$http2Settings"),
            null,
            true);
    private ChatClientConfigHttp2SettingsDefault() {
    }
}
