/*
 * Describes isMapType as taking one typedesc bounded by anydata and returning boolean; v holds the
 * result once the class has initialized.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class isMapType {

    public static FunctionType v;

    static {
        Parameter[] parameters = new Parameter[1];

        // The typedesc type is created fresh here instead of being taken from a shared constant.
        parameters[0] = new Parameter("typedescVal", false, null, new BTypedescType(PredefinedTypes.TYPE_ANYDATA));

        v = new BFunctionType(AiModule.aiModule, parameters, null, PredefinedTypes.TYPE_BOOLEAN, 536870944,
                "isMapType");
    }
}
