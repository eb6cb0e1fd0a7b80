/*
 * Provides a function type in the ai module for a no-argument call that yields an int, built in
 * the field initialiser when the class loads.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $GenericRecursiveChunker_GenericRecursiveChunker_init_maxOverlapSize {
    /**
     * Passing null as the rest type gives the signature no trailing variadic part beyond the empty
     * parameter list.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_INT, 32L, "$GenericRecursiveChunker_GenericRecursiveChunker_init_maxOverlapSize");
}
