/*
 * Builds the runtime union type named "(ballerina/ai:1:ChatMessage & readonly)". Each of its four
 * members is an intersection of a chat message type with readonly. Each intersection's effective
 * type is the matching record type from the record_types package, obtained through that type's
 * get(). Like the other union holders, the union is created empty, filled once by get() under the
 * global type-initializing lock, and marked loaded by the annotation callback.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai._1.constants.type_ref_types.ChatSystemMessage;
import ballerina.ai._1.constants.type_ref_types.ChatUserMessage;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatSystemMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatUserMessage___readonly_;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class _ballerina_0047ai_00581_0058ChatMessage___readonly_ {

    private _ballerina_0047ai_00581_0058ChatMessage___readonly_() {

    }

    /**
     * loaded is set only in loadAnnotations; loading marks a build in progress on the thread that
     * holds the lock.
     */
    private static volatile boolean loaded;
    private static volatile boolean loading;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        loaded = true;
        loading = false;
    }

    /**
     * Created empty when the class loads, then filled in place by get(). Callers should use get()
     * so they never see it without members.
     */
    public static final BUnionType type = new BUnionType("(ballerina/ai:1:ChatMessage & readonly)", AiModule.aiModule,  0, false, 33l);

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
                BUnionType type = _ballerina_0047ai_00581_0058ChatMessage___readonly_.type;
                // Both arrays are sized 4, one slot for each intersection built below.
                // createMemberTypes and createOriginalMemberTypes must fill the same number of
                // slots.
                Type[] memTypes = new Type[4];
                createMemberTypes(memTypes);
                type.setMemberTypes(memTypes);
                Type[] origMemTypes = new Type[4];
                createOriginalMemberTypes(origMemTypes);
                type.setOriginalMemberTypes(origMemTypes);
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058ChatMessage___readonly_::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Slot order is user, system, assistant, function. Each slot wraps that message type and
     * PredefinedTypes.TYPE_READONLY in a new BIntersectionType whose effective type is the
     * matching record type's get() result.
     */
    static void createMemberTypes(Type[] memTypes) {
        memTypes[0] = new BIntersectionType ("", AiModule.aiModule, new Type[] { ChatUserMessage.get(), PredefinedTypes.TYPE_READONLY }, _ballerina_0047ai_00581_0058ChatUserMessage___readonly_.get(), 0, true);
        memTypes[1] = new BIntersectionType ("", AiModule.aiModule, new Type[] { ChatSystemMessage.get(), PredefinedTypes.TYPE_READONLY }, _ballerina_0047ai_00581_0058ChatSystemMessage___readonly_.get(), 0, true);
        // The flag argument here and in the function slot is 6, while the user and system slots
        // use 0. Keep each value with its own slot when editing.
        memTypes[2] = new BIntersectionType ("", AiModule.aiModule, new Type[] { ChatAssistantMessage.get(), PredefinedTypes.TYPE_READONLY }, _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get(), 6, true);
        memTypes[3] = new BIntersectionType ("", AiModule.aiModule, new Type[] { ChatFunctionMessage.get(), PredefinedTypes.TYPE_READONLY }, _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get(), 6, true);
    }

    /**
     * Repeats createMemberTypes with the same order and flags but builds new intersection objects,
     * so the two arrays share no element.
     */
    static void createOriginalMemberTypes(Type[] origMemTypes) {
        origMemTypes[0] = new BIntersectionType ("", AiModule.aiModule, new Type[] { ChatUserMessage.get(), PredefinedTypes.TYPE_READONLY }, _ballerina_0047ai_00581_0058ChatUserMessage___readonly_.get(), 0, true);
        origMemTypes[1] = new BIntersectionType ("", AiModule.aiModule, new Type[] { ChatSystemMessage.get(), PredefinedTypes.TYPE_READONLY }, _ballerina_0047ai_00581_0058ChatSystemMessage___readonly_.get(), 0, true);
        origMemTypes[2] = new BIntersectionType ("", AiModule.aiModule, new Type[] { ChatAssistantMessage.get(), PredefinedTypes.TYPE_READONLY }, _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get(), 6, true);
        origMemTypes[3] = new BIntersectionType ("", AiModule.aiModule, new Type[] { ChatFunctionMessage.get(), PredefinedTypes.TYPE_READONLY }, _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get(), 6, true);
    }

}
