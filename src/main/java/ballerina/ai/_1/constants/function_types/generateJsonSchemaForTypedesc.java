/*
 * Builds the runtime function type for generateJsonSchemaForTypedesc, which takes a
 * json-constrained typedesc and a boolean and returns JsonSchemaUnion. The type is fixed once in
 * the static block and read through v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.JsonSchemaUnion;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class generateJsonSchemaForTypedesc {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;

        Parameter param0 = new Parameter("expectedResponseTypedesc", false, null, new BTypedescType(PredefinedTypes.TYPE_JSON));
        // The boolean nilableType comes second, so arguments must be in that order to match this
        // signature.
        Parameter param1 = new Parameter("nilableType", false, null, PredefinedTypes.TYPE_BOOLEAN);

        v = new BFunctionType(module, new Parameter[]{param0, param1}, null, JsonSchemaUnion.get(), 536870944L, "generateJsonSchemaForTypedesc");
    }

}
