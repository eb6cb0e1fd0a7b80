/*
 * Holds the runtime function type for generateJsonSchemaForTypedescAsJson. It shares the
 * typedesc-of-json parameter of generateJsonSchemaForTypedesc but drops the boolean and returns
 * JsonMapOrErrorUnion.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.JsonMapOrErrorUnion;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class generateJsonSchemaForTypedescAsJson {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;

        // A new BTypedescType constrained to json is built here, separate from the one in the
        // related signatures.
        Parameter param0 = new Parameter("expectedResponseTypedesc", false, null, new BTypedescType(PredefinedTypes.TYPE_JSON));

        v = new BFunctionType(module, new Parameter[]{param0}, null, JsonMapOrErrorUnion.get(), 536870944L, "generateJsonSchemaForTypedescAsJson");
    }

}
