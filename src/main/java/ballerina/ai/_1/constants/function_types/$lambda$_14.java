/*
 * Builds the runtime function type for $lambda$_14, whose single "val" parameter uses the type
 * from Type.get() and whose return type is nil; it matches $lambda$_10 apart from the name.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.lang_0046array._0.constants.type_ref_types.Type;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $lambda$_14 {
    /**
     * Assigned exactly once, in the static block, when the class first loads.
     */
    public static FunctionType v;

    static {
        Parameter[] $lambda$_14Params = new Parameter[1];
        $lambda$_14Params[0] = new Parameter("val", false, null, Type.get());
        v = new BFunctionType(AiModule.aiModule, $lambda$_14Params, null, PredefinedTypes.TYPE_NULL,
                536870944,
                "$lambda$_14");
    }
}
