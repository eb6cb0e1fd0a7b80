/*
 * Builds, once, the runtime function type for handleOverflow and publishes it in the static field
 * v, which stays null until the static block below has run. Java runs that block the first time
 * the class is used, so reading handleOverflow.v triggers it. The signature has three required
 * parameters in the order model, prompt and memory, no rest parameter, and a return of the
 * memory-error-or-array union.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.ChatInteractiveMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MemoryErrorOrArrayUnion;
import ballerina.ai._1.constants.type_ref_types.ModelProvider;
import ballerina.ai._1.constants.type_ref_types.Prompt;
import ballerina.ai._1.types.object_types._ballerina_0047ai_00581_0058Prompt___readonly_;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BIntersectionType;

public class handleOverflow {

    public static FunctionType v;

    static {
        // The slot order here is the declared parameter order, and each slot must be filled before
        // the BFunctionType is built.
        Parameter[] parameters = new Parameter[3];

        parameters[0] = new Parameter("model", false, null, ModelProvider.get());
        // The prompt parameter is the intersection of Prompt and readonly, so only an immutable
        // prompt is accepted. Its effective type is the _ballerina_0047ai_00581_0058Prompt___readonly_ reference.
        parameters[1] = new Parameter("prompt", false, null, new BIntersectionType("", AiModule.aiModule,
                new Type[] { Prompt.get(), PredefinedTypes.TYPE_READONLY },
                _ballerina_0047ai_00581_0058Prompt___readonly_.get(), 0, true));
        // memory uses the shared ChatInteractiveMessageArray array type, which is also the
        // parameter type of mapToMemoryChatInteractiveMessages.
        parameters[2] = new Parameter("memory", false, null, ChatInteractiveMessageArray.arrayType);

        // The null argument means there is no rest parameter. The flag value 536870944 appears
        // unchanged in each of these descriptors.
        v = new BFunctionType(AiModule.aiModule, parameters, null, MemoryErrorOrArrayUnion.get(), 536870944,
                "handleOverflow");
    }
}
