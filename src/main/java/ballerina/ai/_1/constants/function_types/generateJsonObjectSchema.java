/*
 * Builds the runtime function type for generateJsonObjectSchema once, when the class loads, and
 * stores it in v for callers that need the signature.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ResponseSchema;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class generateJsonObjectSchema {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;

        // The schema argument is typed as a mutable map of json values, created here rather than
        // taken from a shared constant.
        Parameter param0 = new Parameter("schema", false, null, new BMapType(PredefinedTypes.TYPE_JSON, false));

        v = new BFunctionType(module, new Parameter[]{param0}, null, ResponseSchema.get(), 536870944L, "generateJsonObjectSchema");
    }

}
