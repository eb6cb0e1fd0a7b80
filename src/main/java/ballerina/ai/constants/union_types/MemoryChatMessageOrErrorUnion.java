/*
 * Lazily builds the union of a readonly memory chat message and MemoryError, keeping two views of
 * it. The original member list holds the type as written: a readonly intersection over
 * MemoryChatMessage, plus MemoryError. The member list spells it out in five entries: the user and
 * system message types, readonly intersections over the assistant and function message types, and
 * MemoryError. get() sets both lists once under the global type-initialization lock, then
 * annotations load and the initialized flag is set.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryChatMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryChatSystemMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryChatUserMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryError;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class MemoryChatMessageOrErrorUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 0, false, 32);

    private MemoryChatMessageOrErrorUnion() {}

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A nested request on the initializing thread gets the type while its members are still being set
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                .isHeldByCurrentThread()) {
            return type;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;

                // Five slots here against two for the original list below. Each length must match
                // the number of indices its create method writes.
                Type[] memberTypes = new Type[5];
                createMemberTypes(memberTypes);

                type.setMemberTypes(memberTypes);

                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);

                type.setOriginalMemberTypes(originalMemberTypes);
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = MemoryChatUserMessage.get();

        memberTypes[1] = MemoryChatSystemMessage.get();

        // Builds a new intersection of the assistant message type with readonly, using the
        // generated readonly record type as its effective type. This runs only inside the single
        // locked setup, so the list ends up holding one such instance.
        memberTypes[2] = new BIntersectionType("", AiModule.aiModule, new Type[]{ChatAssistantMessage.get(), PredefinedTypes.TYPE_READONLY},
                (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get(), 6, true);

        // Same construction for the function message, with its own generated readonly record type
        // as the effective type.
        memberTypes[3] = new BIntersectionType("", AiModule.aiModule, new Type[]{ChatFunctionMessage.get(), PredefinedTypes.TYPE_READONLY},
                (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get(), 6, true);

        memberTypes[4] = MemoryError.get();
    }

    static void createOriginalMemberTypes(Type[] memberTypes) {
        // Keeps the readonly intersection over MemoryChatMessage as a single entry, with
        // ReadonlyMemoryChatMessageType.get() as its effective type, rather than splitting it as
        // the member list does.
        memberTypes[0] = new BIntersectionType("", AiModule.aiModule, new Type[]{MemoryChatMessage.get(), PredefinedTypes.TYPE_READONLY},
                (IntersectableReferenceType) ReadonlyMemoryChatMessageType.get(), 0, true);

        memberTypes[1] = MemoryError.get();
    }
}
