/*
 * Defines the function type of an AI-module stream lambda that takes one _Frame record, from the
 * lang.query package, named "$frame$" and returns FrameErrorUnion; the static block builds it once
 * into v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.FrameErrorUnion;
import ballerina.lang_0046query._0.types.record_types._Frame;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $streamLambda$_18 {
    public static FunctionType v;

    static {
        Parameter[] $streamLambdaLambdaRefParams = new Parameter[1];
        $streamLambdaLambdaRefParams[0] = new Parameter("$frame$", false, null, _Frame.get());
        // The null rest type means the lambda accepts only the single frame argument.
        v = new BFunctionType(AiModule.aiModule, $streamLambdaLambdaRefParams,
                null,
                FrameErrorUnion.get(), 32, "$streamLambda$_18");
    }
}
