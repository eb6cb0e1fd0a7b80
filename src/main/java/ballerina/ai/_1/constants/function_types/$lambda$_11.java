/*
 * Builds the runtime function type for $lambda$_11: one "val" parameter of the type from
 * Type.get() and a return type that is the intersection of ChatMessage with readonly, registered
 * under AiModule.aiModule.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatMessage;
import ballerina.ai.constants.union_types.ReadonlyChatMessageUnion4;
import ballerina.lang_0046array._0.constants.type_ref_types.Type;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BIntersectionType;

public class $lambda$_11 {
    public static FunctionType v;

    static {
        Parameter[] $lambda$_11Params = new Parameter[1];
        $lambda$_11Params[0] = new Parameter("val", false, null, Type.get());
        // Holds the return intersection's two constituents, ChatMessage and TYPE_READONLY; both
        // slots must be filled before the BIntersectionType below is built from this array.
        io.ballerina.runtime.api.types.Type[] $lambda$_11Type1 = new io.ballerina.runtime.api.types.Type[2];
        $lambda$_11Type1[0] = ChatMessage.get();
        $lambda$_11Type1[1] = PredefinedTypes.TYPE_READONLY;
        // The intersection passes ReadonlyChatMessageUnion4 as its effective type, zero type flags
        // and true for read-only; the null argument before it leaves the function with no rest
        // parameter.
        v = new BFunctionType(AiModule.aiModule, $lambda$_11Params, null,
                new BIntersectionType("", AiModule.aiModule, $lambda$_11Type1,
                        ReadonlyChatMessageUnion4.get(),
                        0, true), 536870944,
                "$lambda$_11");
    }
}
