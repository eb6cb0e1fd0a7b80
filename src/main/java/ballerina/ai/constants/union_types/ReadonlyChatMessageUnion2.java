/*
 * Lazily builds a three-member union: the chat assistant message intersected with readonly, the
 * chat function message intersected with readonly, and the module's Error type. Each intersection
 * is given its matching readonly record type as its effective type. get() fills both arrays once
 * under the shared type-initializing lock and sets the volatile flag last. Each creator constructs
 * its own intersection objects, so the two arrays hold equal but distinct instances.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ReadonlyChatMessageUnion2 {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 32L);

    private ReadonlyChatMessageUnion2() {
    }

    public static BUnionType get() {
        if (initialized) {
            return ReadonlyChatMessageUnion2.type;
        }
        // re-entrant call while this thread is still building the type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ReadonlyChatMessageUnion2.type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType unionType = ReadonlyChatMessageUnion2.type;
                // The fully qualified io.ballerina.runtime.api.types.Type is the same class as the
                // imported Type; the three slots match indexes 0 to 2, written below.
                Type[] memberTypes = new io.ballerina.runtime.api.types.Type[3];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new io.ballerina.runtime.api.types.Type[3];
                createOriginalMemberTypes(originalMemberTypes);
                unionType.setOriginalMemberTypes(originalMemberTypes);
                // Runs while initializing is still true, so any lookup of this union that it
                // causes returns the same object at the re-entrant check.
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ReadonlyChatMessageUnion2.type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        // mod and functionModule below both refer to AiModule.aiModule, so both intersections
        // belong to the same module.
        Module mod = AiModule.aiModule;
        Type[] assistantConstituents = new Type[2];
        assistantConstituents[0] = ChatAssistantMessage.get();
        assistantConstituents[1] = PredefinedTypes.TYPE_READONLY;
        // Index 0 is the readonly assistant message, with its readonly record type as the
        // effective type.
        memberTypes[0] = new BIntersectionType("", mod, assistantConstituents, (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get(), 6, true);
        Module functionModule = AiModule.aiModule;
        Type[] functionConstituents = new Type[2];
        functionConstituents[0] = ChatFunctionMessage.get();
        functionConstituents[1] = PredefinedTypes.TYPE_READONLY;
        // Index 1 is built like index 0 but from ChatFunctionMessage and its own readonly record
        // type; swapping the two effective types would pair each intersection with the wrong
        // record.
        memberTypes[1] = new BIntersectionType("", functionModule, functionConstituents, (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get(), 6, true);
        // Error comes last; a new member placed before it shifts this index, and both array sizes
        // in get() must then be raised.
        memberTypes[2] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }

    /**
     * Mirrors createMemberTypes line for line, so keep the two methods in step whenever the
     * members change.
     */
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        Module mod = AiModule.aiModule;
        Type[] assistantConstituents = new Type[2];
        assistantConstituents[0] = ChatAssistantMessage.get();
        assistantConstituents[1] = PredefinedTypes.TYPE_READONLY;
        originalMemberTypes[0] = new BIntersectionType("", mod, assistantConstituents, (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get(), 6, true);
        Module functionModule = AiModule.aiModule;
        Type[] functionConstituents = new Type[2];
        functionConstituents[0] = ChatFunctionMessage.get();
        functionConstituents[1] = PredefinedTypes.TYPE_READONLY;
        originalMemberTypes[1] = new BIntersectionType("", functionModule, functionConstituents, (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get(), 6, true);
        originalMemberTypes[2] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }

}
