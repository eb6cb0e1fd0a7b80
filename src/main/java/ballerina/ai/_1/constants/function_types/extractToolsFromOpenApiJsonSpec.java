/*
 * Builds the runtime function type for extractToolsFromOpenApiJsonSpec once, when the class
 * initializes, and publishes it through the static field v. It takes a json-map spec and an
 * AdditionInfoFlags value, returns HttpApiSpecificationUnion, and is attached to
 * AiModule.aiModule.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AdditionInfoFlags;
import ballerina.ai.constants.union_types.HttpApiSpecificationUnion;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class extractToolsFromOpenApiJsonSpec {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;

        // A map constrained to json, with false as the second argument so the map type is not
        // read-only.
        Parameter param0 = new Parameter("openApiSpec", false, null, new BMapType(PredefinedTypes.TYPE_JSON, false));
        Parameter param1 = new Parameter("additionInfoFlags", false, null, AdditionInfoFlags.get());

        v = new BFunctionType(module, new Parameter[]{param0, param1}, null, HttpApiSpecificationUnion.get(), 536870944L, "extractToolsFromOpenApiJsonSpec");
    }

}
