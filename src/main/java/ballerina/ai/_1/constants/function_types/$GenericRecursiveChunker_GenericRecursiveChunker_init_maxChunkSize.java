/*
 * Provides a public static function type, owned by the ai module, for a call with no parameters,
 * no rest parameter and an int result.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $GenericRecursiveChunker_GenericRecursiveChunker_init_maxChunkSize {
    /**
     * Built with the same arguments as $GenericRecursiveChunker_$init$_maxChunkSize except the
     * name string, so the two differ only by name.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_INT, 32L, "$GenericRecursiveChunker_GenericRecursiveChunker_init_maxChunkSize");
}
