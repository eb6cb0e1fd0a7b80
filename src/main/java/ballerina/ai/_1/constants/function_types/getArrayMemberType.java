/*
 * Builds the runtime function type for getArrayMemberType, whose parameter and return type are
 * both typedescs constrained to json.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class getArrayMemberType {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;

        Parameter param0 = new Parameter("expectedResponseTypedesc", false, null, new BTypedescType(PredefinedTypes.TYPE_JSON));

        // Separate BTypedescType instances are created for the parameter and the return type
        // instead of one shared object.
        v = new BFunctionType(module, new Parameter[]{param0}, null, new BTypedescType(PredefinedTypes.TYPE_JSON), 536870944L, "getArrayMemberType");
    }

}
