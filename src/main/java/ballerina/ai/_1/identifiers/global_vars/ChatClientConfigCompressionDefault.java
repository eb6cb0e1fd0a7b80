package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.functions.$generated0;
import ballerina.http._2.constants.type_ref_types.Compression;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Function value for the compression field of ChatClientConfiguration, returning the HTTP module's
 * Compression type.
 */
public class ChatClientConfigCompressionDefault {
    /**
     * Takes no parameters; the name string ties it to the compression field of the
     * ChatClientConfiguration record, so keep it matching.
     */
    public static FPValue chatClientConfigCompressionFunction = new FPValue(args -> $generated0.$r$ChatClientConfiguration$r$compression((Strand) args[0]), new BFunctionType(AiModule.aiModule,
            new Parameter[]{},
            null, Compression.get(), 32L, "$r$ChatClientConfiguration$r$compression"),
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private ChatClientConfigCompressionDefault() {
    }
}
