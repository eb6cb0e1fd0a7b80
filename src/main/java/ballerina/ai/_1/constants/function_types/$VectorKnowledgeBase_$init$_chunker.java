/*
 * Holds a zero-parameter function type whose return type is the ChunkingModeType union, owned by
 * the ai module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ChunkingModeType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $VectorKnowledgeBase_$init$_chunker {
    /**
     * ChunkingModeType.get() is called once, when the class initializes.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null,
            ChunkingModeType.get(), 32L, "$VectorKnowledgeBase_$init$_chunker");
}
