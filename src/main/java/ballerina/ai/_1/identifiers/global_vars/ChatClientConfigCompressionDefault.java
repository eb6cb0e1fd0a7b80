/*
 * Packages the AiLambdas method for the compression field of ChatClientConfiguration as a
 * parameterless function value declared to return the HTTP module's Compression type.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.lambdas.AiLambdas;
import ballerina.http._2.constants.type_ref_types.Compression;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class ChatClientConfigCompressionDefault {
    /**
     * Created once at class initialization, so every use of the field sees this one instance.
     */
    public static FPValue chatClientConfigCompressionFunction = new FPValue(AiLambdas::$r$ChatClientConfiguration$r$compression$lambda37$, new BFunctionType(AiModule.aiModule,
            new Parameter[]{},
            null, Compression.get(), 32L, "$r$ChatClientConfiguration$r$compression"),
            null,
            true);
    private ChatClientConfigCompressionDefault() {
    }
}
