/*
 * Records the signature of parseResponseAsType: a json map response, an anydata typedesc and a
 * boolean flag go in, and an anydata-or-error-type union comes out.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.AnydataOrErrorTypeUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class parseResponseAsType {

    public static FunctionType v;

    static {
        Parameter[] parameters = new Parameter[3];

        // resp is a mutable json map, built the same way as the arguments parameter of
        // handleResponseWithExpectedType.
        parameters[0] = new Parameter("resp", false, null, new BMapType(PredefinedTypes.TYPE_JSON, false));
        parameters[1] = new Parameter("expectedResponseTypedesc", false, null,
                new BTypedescType(PredefinedTypes.TYPE_ANYDATA));
        // The three kinds of parameter match those of handleResponseWithExpectedType, but the
        // boolean comes last here. Positional callers must therefore keep the order resp,
        // typedesc, flag.
        parameters[2] = new Parameter("isOriginallyJsonObject", false, null, PredefinedTypes.TYPE_BOOLEAN);

        v = new BFunctionType(AiModule.aiModule, parameters, null, AnydataOrErrorTypeUnion.get(), 536870944,
                "parseResponseAsType");
    }
}
