/*
 * Builds, on first request, the named union of trace user and system messages with the assistant
 * and function chat messages. It uses the same double-checked, lock-guarded build as the other
 * union classes. get() also attaches an immutable form, an intersection of this union with
 * readonly whose effective type is TraceChatMessageType.get().
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai._1.constants.type_ref_types.TraceChatSystemMessage;
import ballerina.ai._1.constants.type_ref_types.TraceChatUserMessage;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * This class is used for registering a static Ballerina union type.
 */
public class TraceChatMessageUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Its members are set by the first completed get(), and the object stays the same from class
     * load on.
     */
    public static final BUnionType type = new BUnionType("TraceChatMessage", AiModule.aiModule, 6, false, 0L);

    private TraceChatMessageUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Re-entrant call from the thread that is already initializing the members
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Type[] types = new Type[4];
                createMembers(types);
                type.setMemberTypes(types);
                Type[] originalTypes = new Type[4];
                createOriginalMembers(originalTypes);
                type.setOriginalMemberTypes(originalTypes);
                // The inner get() runs while initializing is true and this thread holds the lock,
                // so it returns the same half-built type at once. Without the re-entrant check, it
                // would start the build again and recurse without end.
                type.setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[] {get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) TraceChatMessageType.get() , 6, true));
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                // Reset only on success; if any step above throws, it stays true while initialized
                // stays false.
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] types) {
        // Order matches createOriginalMembers: user, system, assistant, function.
        types[0] = TraceChatUserMessage.get();
        types[1] = TraceChatSystemMessage.get();
        types[2] = ChatAssistantMessage.get();
        types[3] = ChatFunctionMessage.get();
    }

    static void createOriginalMembers(Type[] types) {
        types[0] = TraceChatUserMessage.get();
        types[1] = TraceChatSystemMessage.get();
        types[2] = ChatAssistantMessage.get();
        types[3] = ChatFunctionMessage.get();
    }
}
