/*
 * Builds the runtime function type for $lambda$_10 once, during class initialization: one
 * parameter "val" of the type from Type.get(), a nil return, and AiModule.aiModule as its module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.lang_0046array._0.constants.type_ref_types.Type;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $lambda$_10 {
    /**
     * The first read of v runs the static block, so v is set before any reader sees it; Type.get()
     * is evaluated in that same step.
     */
    public static FunctionType v;

    static {
        Parameter[] $lambda$_10Params = new Parameter[1];
        $lambda$_10Params[0] = new Parameter("val", false, null, Type.get());
        v = new BFunctionType(AiModule.aiModule, $lambda$_10Params, null, PredefinedTypes.TYPE_NULL,
                536870944,
                "$lambda$_10");
    }
}
