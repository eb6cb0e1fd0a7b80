/*
 * Records the signature of handleResponseWithExpectedType: four required parameters and a return
 * of the anydata-or-error-type union, kept in v after the static block runs.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.AnydataOrErrorTypeUnion;
import ballerina.ai.constants.union_types.AnyOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class handleResponseWithExpectedType {

    public static FunctionType v;

    static {
        Parameter[] parameters = new Parameter[4];

        // arguments is a mutable map of json values; false is the read-only flag of BMapType.
        parameters[0] = new Parameter("arguments", false, null, new BMapType(PredefinedTypes.TYPE_JSON, false));
        parameters[1] = new Parameter("isOriginallyJsonObject", false, null, PredefinedTypes.TYPE_BOOLEAN);
        // responseType and expectedResponseTypedesc are both typedescs but with different bounds.
        // The first may describe any value or an error, while the second is limited to anydata.
        parameters[2] = new Parameter("responseType", false, null, new BTypedescType(AnyOrErrorUnion.get()));
        parameters[3] = new Parameter("expectedResponseTypedesc", false, null,
                new BTypedescType(PredefinedTypes.TYPE_ANYDATA));

        v = new BFunctionType(AiModule.aiModule, parameters, null, AnydataOrErrorTypeUnion.get(), 536870944,
                "handleResponseWithExpectedType");
    }
}
