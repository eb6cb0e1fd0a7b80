/*
 * Lazily builds the shared union of chat memory messages and MemoryError, keeping two member lists
 * of different lengths. The original list holds a readonly intersection of
 * MemoryChatInteractiveMessage, followed by MemoryError. The member list holds four entries, in
 * which the message side appears as MemoryChatUserMessage plus readonly intersections of
 * ChatAssistantMessage and ChatFunctionMessage. get() guards the fill with the runtime's global
 * type-initialization lock and publishes the result through the volatile typeLoaded flag.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryChatInteractiveMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryChatUserMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryError;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ChatMemoryMessageUnion {
    /**
     * True only while the fill below is running. It is read together with the lock-ownership check
     * to detect a nested call from the filling thread.
     */
    private static volatile boolean typeLoading;
    private static volatile boolean typeLoaded;
    public static final BUnionType unionType = new BUnionType("", AiModule.aiModule, 0, false, 32L);
    
    private ChatMemoryMessageUnion() { }
    
    public static BUnionType get() {
        if (typeLoaded)
            return unionType;
        
         if (typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
            return unionType;
        
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!typeLoaded) {
                typeLoading = true;
                // Each array size must match the indices its create method writes: four here and
                // two for the original list. Changing one without the other throws
                // ArrayIndexOutOfBoundsException or leaves null slots.
                unionType.setMemberTypes(createMemberTypes(new Type[4]));
                unionType.setOriginalMemberTypes(createOriginalMemberTypes(new Type[2]));
                TypeInitializer.loadTypeAnnotations();
                typeLoaded = true;
                typeLoading = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        
        return unionType;
    }
    static Type[] createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = MemoryChatUserMessage.get();
        // Each intersection pairs a record type with readonly. The readonly record type is passed
        // as its effective type, cast to IntersectableReferenceType as the constructor requires.
        memberTypes[1] = new BIntersectionType("", AiModule.aiModule, new Type[] { ChatAssistantMessage.get(), PredefinedTypes.TYPE_READONLY },(IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get(), 6, true);
        memberTypes[2] = new BIntersectionType("", AiModule.aiModule, new Type[] { ChatFunctionMessage.get(), PredefinedTypes.TYPE_READONLY },(IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get(), 6, true);
        memberTypes[3] = MemoryError.get();
        
        return memberTypes;
    }
    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = new BIntersectionType("", AiModule.aiModule, new Type[] { MemoryChatInteractiveMessage.get(), PredefinedTypes.TYPE_READONLY },(IntersectableReferenceType) MemoryChatInteractiveMessageType.get(), 0, true);
        memberTypes[1] = MemoryError.get();
        
        return memberTypes;
    }
}
