/*
 * Lazily builds the MemoryChatMessage union of the user, system, assistant and function message
 * types and links it to its read-only counterpart. get() follows the same double-checked pattern
 * under the global type-initialization lock. The first call sets the four members, then the
 * immutable type, then loads annotations, and only then marks the type initialized, so unlocked
 * readers never see a union missing its immutable form.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryChatMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryChatSystemMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryChatUserMessage;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class MemoryChatMessageType {

    private MemoryChatMessageType() {}

    public static final BUnionType type;

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    public static BUnionType get(){
        if (initialized) return type;

        // a re-entrant call during initialization gets the partially built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
        return type;

        // Without the early return above, a same-thread call arriving during member construction
        // would take this lock again and restart initialization, recursing instead of returning
        // the partial type.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if(initialized) return type;
            initializing = true;

            type.setMemberTypes(createMembers(new Type[4]));
            type.setOriginalMemberTypes(createOriginalMembers(new Type[4]));

            // Calling ReadonlyMemoryChatMessageType.get() here initializes that type while this
            // thread still holds the global lock. The resulting union becomes the effective type
            // of the intersection of MemoryChatMessage and readonly.
            type.setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[]{MemoryChatMessage.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) (ReadonlyMemoryChatMessageType.get()), 0, true));
            TypeInitializer.loadTypeAnnotations();

            initialized = true;
            initializing = false;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static{
        type = new BUnionType("MemoryChatMessage", AiModule.aiModule, 0, false, 0L);
    }

    static Type[] createMembers(Type[] members){
        members[0] = MemoryChatUserMessage.get();
        members[1] = MemoryChatSystemMessage.get();
        members[2] = ChatAssistantMessage.get();
        members[3] = ChatFunctionMessage.get();
        return members;
    }

    static Type[] createOriginalMembers(Type[] members){
        members[0] = MemoryChatUserMessage.get();
        members[1] = MemoryChatSystemMessage.get();
        members[2] = ChatAssistantMessage.get();
        members[3] = ChatFunctionMessage.get();
        return members;
    }
}
