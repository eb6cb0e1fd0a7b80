/*
 * Holds the runtime union type for a read-only interactive memory chat message and fills in its
 * three members on first use, under the global type-initialization lock. Slot 0 is the
 * user-message type taken as it is, while slots 1 and 2 intersect the assistant and function
 * message types with readonly. get() builds the member and original-member lists separately, then
 * passes loadAnnotations to the runtime, which processes annotations and marks the type as ready.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryChatUserMessage;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class _ballerina_0047ai_00581_0058MemoryChatInteractiveMessage___readonly_ {

    private _ballerina_0047ai_00581_0058MemoryChatInteractiveMessage___readonly_() {
    }

    /**
     * Flipped only by loadAnnotations; when true, get() skips the lock entirely.
     */
    private static volatile boolean initialized = false;

    /**
     * Marks a build in progress, so a nested get() on the thread holding the lock gets the partly
     * built union.
     */
    static private volatile boolean initializing = false;

    /**
     * The one instance shared by all callers; member lists are attached to it later, in get().
     */
    public static final BUnionType type = new BUnionType("(ballerina/ai:1:MemoryChatInteractiveMessage & readonly)",
            AiModule.aiModule, 0, false, 32L);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    // Lazily fills in the member types under the global type lock; a re-entrant call during initialization
    // gets the partly built type.
    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Other threads do not take this exit even while a build is running; they wait for the
        // lock and then see the finished type.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Repeated under the lock so that two threads racing past the first check do not both
            // build the members.
            if (!initialized) {
                initializing = true;
                BUnionType type = _ballerina_0047ai_00581_0058MemoryChatInteractiveMessage___readonly_.type;
                // Three slots: user, assistant and function message, in that order.
                Type[] memberTypes = new Type[3];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] memberOriginalTypes = new Type[3];
                createOriginalMembers(memberOriginalTypes);
                type.setOriginalMemberTypes(memberOriginalTypes);
                // Readiness depends on this callback; initialized stays false until the runtime
                // runs loadAnnotations.
                TypeInitializer.loadTypeAnnotations(
                        _ballerina_0047ai_00581_0058MemoryChatInteractiveMessage___readonly_::loadAnnotations);
            }
        } finally {
            // Unlocking in finally keeps the global lock from staying held if a member's get()
            // throws.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;

    }

    static void createMembers(Type[] type) {
        // Unlike slots 1 and 2, the user-message type goes in without an intersection with
        // readonly.
        type[0] = MemoryChatUserMessage.get();
        Type[] type$_intersection_arr18 = new Type[2];
        type$_intersection_arr18[0] = ChatAssistantMessage.get();
        type$_intersection_arr18[1] = PredefinedTypes.TYPE_READONLY;
        // The assistant message intersected with readonly, with its read-only record type as the
        // effective type.
        type[1] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr18,
                _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get(), 6,
                true);
        Type[] type$_intersection_arr19 = new Type[2];
        type$_intersection_arr19[0] = ChatFunctionMessage.get();
        type$_intersection_arr19[1] = PredefinedTypes.TYPE_READONLY;
        type[2] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr19,
                _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get(), 6, true);
    }

    /**
     * Produces the same three entries as createMembers, using new intersection objects for slots 1
     * and 2. Changes must be made in both builders.
     */
    static void createOriginalMembers(Type[] type) {
        // As in the member list, slot 0 is the plain type from get() rather than an intersection.
        type[0] = MemoryChatUserMessage.get();
        Type[] type$_intersection_arr21 = new Type[2];
        type$_intersection_arr21[0] = ChatAssistantMessage.get();
        type$_intersection_arr21[1] = PredefinedTypes.TYPE_READONLY;
        type[1] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr21,
                _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get(), 6,
                true);
        Type[] type$_intersection_arr22 = new Type[2];
        type$_intersection_arr22[0] = ChatFunctionMessage.get();
        type$_intersection_arr22[1] = PredefinedTypes.TYPE_READONLY;
        type[2] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr22,
                _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get(), 6, true);
    }
}
