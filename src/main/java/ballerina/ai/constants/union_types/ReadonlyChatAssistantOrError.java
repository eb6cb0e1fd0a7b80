/*
 * Lazily builds a two-member union: the chat assistant message type intersected with readonly, and
 * the module's Error type. ChatAssistantMessageOrError uses this union as the effective type of
 * its own immutable form, and it calls get() here while already holding the shared
 * type-initializing lock. Each creator builds its own intersection object, so the two arrays hold
 * equal but distinct intersections.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ReadonlyChatAssistantOrError {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 32L);

    private ReadonlyChatAssistantOrError() {
    }

    public static BUnionType get() {
        if (initialized) {
            return ReadonlyChatAssistantOrError.type;
        }
        // re-entrant call while this thread is still building the type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ReadonlyChatAssistantOrError.type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType unionType = ReadonlyChatAssistantOrError.type;
                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                unionType.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                // Until this line runs, a call from another thread waits at the lock, because it
                // does not hold the lock and so cannot take the re-entrant return.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ReadonlyChatAssistantOrError.type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        Module mod = AiModule.aiModule;
        // The constituents are the mutable message type and readonly; the effective type of the
        // intersection is passed separately, as a later constructor argument.
        Type[] constituents = new Type[2];
        constituents[0] = ChatAssistantMessage.get();
        constituents[1] = PredefinedTypes.TYPE_READONLY;
        // The effective type is the readonly record type from the record_types package, obtained
        // through its own get().
        memberTypes[0] = new BIntersectionType("", mod, constituents, (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get(), 6, true);
        memberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }

    /**
     * Must build the same members in the same order as createMemberTypes; only the target array
     * differs.
     */
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        Module mod = AiModule.aiModule;
        Type[] constituents = new Type[2];
        constituents[0] = ChatAssistantMessage.get();
        constituents[1] = PredefinedTypes.TYPE_READONLY;
        originalMemberTypes[0] = new BIntersectionType("", mod, constituents, (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get(), 6, true);
        originalMemberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }

}
