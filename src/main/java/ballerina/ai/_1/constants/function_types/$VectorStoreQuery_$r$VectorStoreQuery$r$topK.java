/*
 * Defines one static function-type descriptor with no parameters and no rest parameter that
 * returns int; it is registered under the AI module and named by the string passed last.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $VectorStoreQuery_$r$VectorStoreQuery$r$topK {

    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_INT, 32, "$VectorStoreQuery_$r$VectorStoreQuery$r$topK");
}
