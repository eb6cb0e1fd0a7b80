/*
 * Holds the runtime function type for generateJsonSchemaForTypedescNative, set once in the static
 * block, with one typedesc parameter and JsonNullOrErrorUnion as the return type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.JsonNullOrErrorUnion;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class generateJsonSchemaForTypedescNative {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;

        // Unlike the other schema signatures, this typedesc is constrained to anydata rather than
        // json, so it admits a wider set of types.
        Parameter param0 = new Parameter("td", false, null, new BTypedescType(PredefinedTypes.TYPE_ANYDATA));

        v = new BFunctionType(module, new Parameter[]{param0}, null, JsonNullOrErrorUnion.get(), 536870944L, "generateJsonSchemaForTypedescNative");
    }

}
