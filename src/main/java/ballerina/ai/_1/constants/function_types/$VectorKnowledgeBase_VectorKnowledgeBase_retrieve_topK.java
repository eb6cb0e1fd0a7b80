/*
 * Holds one function-type descriptor for an AI-module function with an empty parameter list and no
 * rest parameter that returns the runtime's predefined int type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $VectorKnowledgeBase_VectorKnowledgeBase_retrieve_topK {

    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_INT, 32, "$VectorKnowledgeBase_VectorKnowledgeBase_retrieve_topK");
}
