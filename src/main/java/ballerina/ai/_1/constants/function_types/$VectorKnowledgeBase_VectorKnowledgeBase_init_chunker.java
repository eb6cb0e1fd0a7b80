/*
 * Holds one function-type descriptor, created when the class loads: a function of the AI module
 * with no parameters and no rest parameter that returns a ChunkingModeType value.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ChunkingModeType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $VectorKnowledgeBase_VectorKnowledgeBase_init_chunker {

    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, ChunkingModeType.get(), 32, "$VectorKnowledgeBase_VectorKnowledgeBase_init_chunker");
}
