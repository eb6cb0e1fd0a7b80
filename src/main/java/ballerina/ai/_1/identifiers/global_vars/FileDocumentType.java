package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $FileDocument_$r$FileDocument$r$type as a function value, created once at class load.
 */
public class FileDocumentType {
    /**
     * Public and not final, so any reassignment changes the default seen by all later readers.
     */
    public static FPValue value = new FPValue(AiLambdas::$FileDocument_$r$FileDocument$r$type$lambda71$,
            ballerina.ai._1.constants.function_types.$FileDocument_$r$FileDocument$r$type.v,
            null,
            true);

    private FileDocumentType() {
    }
}
