/*
 * Builds the Ballerina union type MemoryChatMessage from four message types and gives it a
 * read-only intersection form as its immutable type. Callers use get, which builds the type once
 * under the shared TypeInitializer lock. It fills the member and original member lists, sets the
 * immutable type, and then registers loadAnnotations. The volatile flags typeMutex and typeChecked
 * track a build in progress and a finished build across threads and recursive lookups.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai._1.constants.type_ref_types.MemoryChatUserMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryChatSystemMessage;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai.constants.union_types.ReadonlyMemoryChatMessageType;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class MemoryChatMessage {

    /**
     * Constructed without members, so it stays incomplete until get has set both member lists.
     */
    public static final BUnionType type = new BUnionType("MemoryChatMessage", AiModule.aiModule, 0, false, 0L);

    /**
     * Set by get before any member is built and cleared only by loadAnnotations.
     */
    private static volatile boolean typeMutex = false;

    /**
     * Turns true only inside loadAnnotations; after that, get returns without taking the lock.
     */
    private static volatile boolean typeChecked = false;

    private MemoryChatMessage() {
    }

    /**
     * Passed to TypeInitializer as a callback; annotations are attached before typeChecked is set,
     * so get's fast path never returns an unannotated type.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        typeChecked = true;
        typeMutex = false;
    }

    public static BUnionType get() {
        if (typeChecked) {
            return type;
        }
        // A recursive lookup from the thread that is already initializing this type gets the partial type
        if (typeMutex && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because another thread may have finished the build
            // while this one waited.
            if (!typeChecked) {
                typeMutex = true;
                BUnionType unionType = type;
                Type[] memberTypes = new Type[4];
                // Fills indices 0 to 3, which must match the array length of 4 here and in the
                // original list below.
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                BUnionType original$unionType = type;
                Type[] original$memberTypes = new Type[4];
                createOriginalMemberTypes(original$memberTypes);
                original$unionType.setOriginalMemberTypes(original$memberTypes);
                // The fully qualified name refers to the type-reference class with this class's
                // simple name, not to this class. If building it calls back into this get on the
                // same thread, typeMutex hands back this partial union.
                type.setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[] { ballerina.ai._1.constants.type_ref_types.MemoryChatMessage.get(), PredefinedTypes.TYPE_READONLY },
                        ReadonlyMemoryChatMessageType.get(), 0, true));
                TypeInitializer.loadTypeAnnotations(MemoryChatMessage::loadAnnotations);
            }
        } finally {
            // Unlocking in finally frees the global lock even if a member lookup throws; typeMutex
            // then stays set and typeChecked stays false.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ballerina.ai._1.constants.type_ref_types.MemoryChatUserMessage.get();
        memberTypes[1] = ballerina.ai._1.constants.type_ref_types.MemoryChatSystemMessage.get();
        memberTypes[2] = ChatAssistantMessage.get();
        memberTypes[3] = ChatFunctionMessage.get();
    }

    static void createOriginalMemberTypes(Type[] original$memberTypes) {
        original$memberTypes[0] = ballerina.ai._1.constants.type_ref_types.MemoryChatUserMessage.get();
        original$memberTypes[1] = ballerina.ai._1.constants.type_ref_types.MemoryChatSystemMessage.get();
        original$memberTypes[2] = ChatAssistantMessage.get();
        original$memberTypes[3] = ChatFunctionMessage.get();
    }
}
