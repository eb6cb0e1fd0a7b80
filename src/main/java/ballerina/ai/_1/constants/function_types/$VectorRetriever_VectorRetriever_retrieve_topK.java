/*
 * Holds one static descriptor for a zero-parameter AI-module function returning the predefined int
 * type; apart from its name string, it matches the other int-returning descriptors here.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $VectorRetriever_VectorRetriever_retrieve_topK {

    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_INT, 32, "$VectorRetriever_VectorRetriever_retrieve_topK");
}
