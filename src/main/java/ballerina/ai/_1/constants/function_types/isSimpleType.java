/*
 * Builds the function type for isSimpleType: one required typedesc parameter and a boolean result,
 * stored in v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class isSimpleType {

    public static FunctionType v;

    static {
        Parameter[] parameters = new Parameter[1];

        // Unlike isMapType, this typedesc is bounded by json rather than anydata. A typedesc for a
        // non-json anydata type, such as xml, does not fit this parameter.
        parameters[0] = new Parameter("expectedResponseTypedesc", false, null,
                new BTypedescType(PredefinedTypes.TYPE_JSON));

        v = new BFunctionType(AiModule.aiModule, parameters, null, PredefinedTypes.TYPE_BOOLEAN, 536870944,
                "isSimpleType");
    }
}
