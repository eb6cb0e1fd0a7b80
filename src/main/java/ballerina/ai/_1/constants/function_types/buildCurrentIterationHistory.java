/*
 * Builds the runtime function type buildCurrentIterationHistory once, at class initialization,
 * with parameters progress and conversationHistoryUpToCurrentUserQuery and
 * ChatMessageArray.arrayType as its return type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.ChatMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ExecutionProgress;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class buildCurrentIterationHistory {
    public static FunctionType v;

    static {
        // The same ChatMessageArray.arrayType object serves as both the second parameter's type
        // and the return type, so the declared result has the same type as the history argument.
        v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("progress", false, null,
                ExecutionProgress.get()), new Parameter("conversationHistoryUpToCurrentUserQuery", false, null,
                ChatMessageArray.arrayType) }, null, ChatMessageArray.arrayType, 536870944L, "buildCurrentIterationHistory");
    }
}
