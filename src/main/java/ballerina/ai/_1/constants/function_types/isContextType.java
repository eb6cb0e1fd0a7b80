/*
 * Builds the signature of isContextType, a boolean predicate over two typedescs, the second of
 * which callers may omit.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.AnydataOrContextUnion;
import ballerina.ai._1.types.object_types.Context;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class isContextType {

    public static FunctionType v;

    static {
        Parameter[] parameters = new Parameter[2];

        // targetTypedesc accepts a typedesc for either anydata or Context.
        parameters[0] = new Parameter("targetTypedesc", false, null, new BTypedescType(AnydataOrContextUnion.get()));
        // This is the only parameter in these descriptors built with true and a default-function
        // name. contextTypedesc may therefore be left out, in which case the entry named
        // $isContextType_contextTypedesc supplies its value, and it is bounded by the Context
        // object type.
        parameters[1] = new Parameter("contextTypedesc", true, "$isContextType_contextTypedesc",
                new BTypedescType(Context.get()));

        v = new BFunctionType(AiModule.aiModule, parameters, null, PredefinedTypes.TYPE_BOOLEAN, 536870944,
                "isContextType");
    }
}
