/*
 * Builds the runtime function type for generateLlmResponse, which takes five parameters and
 * returns AnydataOrErrorUnion. The parameter types come from other generated classes, so their
 * get() calls run while this class initializes, before v is assigned.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.GeneratorConfig;
import ballerina.ai._1.constants.type_ref_types.Prompt;
import ballerina.ai.constants.union_types.AnydataOrErrorUnion;
import ballerina.ai_0046intelligence._1.types.object_types.Client;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class generateLlmResponse {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;

        // Client here comes from the ai_0046intelligence package, not the HTTP client used in
        // other signatures.
        Parameter param0 = new Parameter("llmClient", false, null, Client.get());
        Parameter param1 = new Parameter("temperature", false, null, PredefinedTypes.TYPE_DECIMAL);
        Parameter param2 = new Parameter("generatorConfig", false, null, GeneratorConfig.get());
        Parameter param3 = new Parameter("prompt", false, null, Prompt.get());
        Parameter param4 = new Parameter("expectedResponseTypedesc", false, null, new BTypedescType(PredefinedTypes.TYPE_JSON));

        // The order of this array is the order of the function's arguments, so reordering it
        // changes the signature.
        v = new BFunctionType(module, new Parameter[]{param0, param1, param2, param3, param4}, null, AnydataOrErrorUnion.get(), 536870944L, "generateLlmResponse");
    }

}
