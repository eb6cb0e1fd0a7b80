/*
 * Builds, on first use, the union of the chat assistant message, chat function message and error
 * types, each taken from its type-reference class. get() fills the union's members and original
 * members under the global type-initialization lock. It then sets the immutable type to an
 * intersection with readonly whose effective type is ReadonlyChatMessageUnion2. The initializing
 * flag lets the self-reference in that intersection resolve to the instance under construction.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ChatResponseUnionType {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0L);

    private ChatResponseUnionType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }

        // A thread that holds the lock and is partway through building this type gets the partial
        // instance back instead of recursing.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;

                BUnionType type = ChatResponseUnionType.type;
                Type[] memberTypes = new Type[3];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);

                Type[] originalMemberTypes = new Type[3];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);

                Module module = AiModule.aiModule;
                Type[] intersectionMembers = new Type[2];
                // This get() returns the current instance early through the initializing check
                // above.
                intersectionMembers[0] = get();
                intersectionMembers[1] = PredefinedTypes.TYPE_READONLY;
                ((Type) type).setImmutableType(new BIntersectionType("", module, intersectionMembers, (IntersectableReferenceType) ReadonlyChatMessageUnion2.get(), 4, true));

                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }

        }  finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ChatResponseUnionType.type;
    }

    static void createMembers(Type[] types) {
        types[0] = ChatAssistantMessage.get();
        types[1] = ChatFunctionMessage.get();
        // Error is written fully qualified so that it names the AI module's type reference and not
        // java.lang.Error, which every Java file imports implicitly.
        types[2] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }

    static void createOriginalMembers(Type[] types) {
        types[0] = ChatAssistantMessage.get();
        types[1] = ChatFunctionMessage.get();
        types[2] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }
}
