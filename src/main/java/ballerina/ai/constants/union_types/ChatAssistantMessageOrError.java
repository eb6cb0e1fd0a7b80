/*
 * Lazily builds the union of the chat assistant message type and the module's Error type, and also
 * attaches an immutable form. That form is the intersection of this union with readonly, and its
 * effective type is the union built by ReadonlyChatAssistantOrError. Members are set first, then
 * the intersection, then annotations, all under the shared type-initializing lock and before the
 * flag is set.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ChatAssistantMessageOrError {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0L);

    private ChatAssistantMessageOrError() {
    }

    public static BUnionType get() {
        if (initialized) {
            return ChatAssistantMessageOrError.type;
        }
        // re-entrant call while this thread is still building the type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ChatAssistantMessageOrError.type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType unionType = ChatAssistantMessageOrError.type;
                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                unionType.setOriginalMemberTypes(originalMemberTypes);
                // The intersection is built after setMemberTypes, so the union it wraps already
                // has its members.
                BIntersectionType intersectionType = null;
                Module mod = AiModule.aiModule;
                Type[] constituents = new Type[2];
                // Calls this class's own get() in the middle of the build. Because initializing is
                // true and this thread holds the lock, that call returns this same partly built
                // object at the re-entrant check instead of starting over or blocking.
                constituents[0] = ChatAssistantMessageOrError.get();
                constituents[1] = PredefinedTypes.TYPE_READONLY;
                // ReadonlyChatAssistantOrError.get() takes the same lock again on this thread, so
                // that union is finished before this one is marked initialized.
                intersectionType = new BIntersectionType("", mod, constituents, (IntersectableReferenceType) ReadonlyChatAssistantOrError.get(), 4, true);
                unionType.setImmutableType(intersectionType);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ChatAssistantMessageOrError.type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        // The assistant message is at index 0 and Error at index 1; the effective union of the
        // immutable form keeps the same order, with the readonly assistant message first.
        memberTypes[0] = ChatAssistantMessage.get();
        memberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }

    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = ChatAssistantMessage.get();
        originalMemberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }

}
