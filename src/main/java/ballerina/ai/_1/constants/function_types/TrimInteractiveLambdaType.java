/*
 * Builds the function type registered as "$lambda$_8": a single "val" parameter typed by
 * Type.get() and a ReadonlyChatMessageUnion return, under AiModule.aiModule, built the same way as
 * SummarizeInteractiveLambdaType.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ReadonlyChatMessageUnion;
import ballerina.lang_0046array._0.constants.type_ref_types.Type;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class TrimInteractiveLambdaType {
    /**
     * The static block fills this field once, on first use of the class.
     */
    public static FunctionType functionType;

    static {
        Parameter[] trimInteractiveLambdaParams = new Parameter[1];
        trimInteractiveLambdaParams[0] = new Parameter("val", false, null, Type.get());
        // The type is registered under the name "$lambda$_8", so lookups by name must use that
        // string rather than the class name.
        functionType = new BFunctionType(AiModule.aiModule, trimInteractiveLambdaParams, null,
                ReadonlyChatMessageUnion.get(),
                536870944, "$lambda$_8");
    }
}
