/*
 * Lazily builds the union that serves as the read-only form of MemoryChatMessage, using the same
 * locked, re-entrant-aware get() as the other union types. The user and system message types are
 * used directly. The assistant and function message types are each wrapped in an intersection with
 * readonly whose effective type is the matching read-only record type. Unlike
 * MemoryChatMessageType, no immutable type is set on this union.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryChatSystemMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryChatUserMessage;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ReadonlyMemoryChatMessageType {

    private ReadonlyMemoryChatMessageType() {}

    public static final BUnionType type;

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    public static BUnionType get(){
        if (initialized) return type;

        // a re-entrant call during initialization gets the partially built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
        return type;

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if(initialized) return type;
            initializing = true;

            type.setMemberTypes(createMembers(new Type[4]));
            type.setOriginalMemberTypes(createOriginalMembers(new Type[4]));

            TypeInitializer.loadTypeAnnotations();

            initialized = true;
            initializing = false;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static{
        // Created at class load with no members, so get() fills this one object in place and every
        // caller holds the same instance.
        type = new BUnionType("(ballerina/ai:1:MemoryChatMessage & readonly)", AiModule.aiModule, 0, false, 32L);
    }

    static Type[] createMembers(Type[] members){
        members[0] = MemoryChatUserMessage.get();
        members[1] = MemoryChatSystemMessage.get();
        // A new intersection object is built on each call, so the member list and the original
        // member list hold distinct intersection instances for the assistant and function
        // messages, while the user and system entries are shared.
        members[2] = new BIntersectionType("", AiModule.aiModule, new Type[]{ChatAssistantMessage.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) (_ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get()), 6, true);
        members[3] = new BIntersectionType("", AiModule.aiModule, new Type[]{ChatFunctionMessage.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) (_ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get()), 6, true);
        return members;
    }

    static Type[] createOriginalMembers(Type[] members){
        members[0] = MemoryChatUserMessage.get();
        members[1] = MemoryChatSystemMessage.get();
        // Kept in the same order as createMembers. Indices 0 to 3 must fit the array of four
        // allocated in get(), and a fifth member would need a larger array there.
        members[2] = new BIntersectionType("", AiModule.aiModule, new Type[]{ChatAssistantMessage.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) (_ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get()), 6, true);
        members[3] = new BIntersectionType("", AiModule.aiModule, new Type[]{ChatFunctionMessage.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) (_ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get()), 6, true);
        return members;
    }
}
