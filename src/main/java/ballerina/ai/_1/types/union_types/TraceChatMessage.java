/*
 * Builds the runtime union type TraceChatMessage, whose members are four chat message types
 * fetched through their own get() methods rather than built here. Besides the member lists, the
 * build also attaches an immutable form: the intersection of TraceChatMessageUnion with readonly,
 * whose effective type is TraceChatMessageType. Annotation loading then marks the type as loaded.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai._1.constants.type_ref_types.TraceChatSystemMessage;
import ballerina.ai._1.constants.type_ref_types.TraceChatUserMessage;
import ballerina.ai.constants.union_types.TraceChatMessageUnion;
import ballerina.ai.constants.union_types.TraceChatMessageType;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class TraceChatMessage {

    private TraceChatMessage() {

    }

    private static volatile boolean loaded;
    private static volatile boolean loading;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        loaded = true;
        loading = false;
    }

    /**
     * Created empty at class load; every caller shares this one instance.
     */
    public static final BUnionType type = new BUnionType("TraceChatMessage", AiModule.aiModule,  6, false, 0l);

    /**
     * Building members here calls the get() methods of other types while the lock is held. If any
     * of them leads back to this class, the re-entrant check lets that call return this partially
     * built union instead of trying to build it again.
     */
    public static BUnionType get() {
        if (loaded) {
            return type;
        }
        // A re-entrant call during initialization gets the partially built type
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                BUnionType type = TraceChatMessage.type;
                Type[] memTypes = new Type[4];
                createMemberTypes(memTypes);
                type.setMemberTypes(memTypes);
                Type[] origMemTypes = new Type[4];
                createOriginalMemberTypes(origMemTypes);
                type.setOriginalMemberTypes(origMemTypes);
                // The immutable form is set only after both member arrays are installed, so it is
                // attached to a union that already has its members.
                type.setImmutableType(new BIntersectionType ("", AiModule.aiModule, new Type[] { TraceChatMessageUnion.get(), PredefinedTypes.TYPE_READONLY }, TraceChatMessageType.get(), 6, true));
                TypeInitializer.loadTypeAnnotations(TraceChatMessage::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Slots are in the order user, system, assistant, function. Each entry is whatever instance
     * that type's get() returns, not a new object.
     */
    static void createMemberTypes(Type[] memTypes) {
        memTypes[0] = TraceChatUserMessage.get();
        memTypes[1] = TraceChatSystemMessage.get();
        memTypes[2] = ChatAssistantMessage.get();
        memTypes[3] = ChatFunctionMessage.get();
    }

    /**
     * This fills the same four entries in the same order as createMemberTypes, using the values
     * those get() calls return.
     */
    static void createOriginalMemberTypes(Type[] origMemTypes) {
        origMemTypes[0] = TraceChatUserMessage.get();
        origMemTypes[1] = TraceChatSystemMessage.get();
        origMemTypes[2] = ChatAssistantMessage.get();
        origMemTypes[3] = ChatFunctionMessage.get();
    }

}
