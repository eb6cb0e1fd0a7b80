/*
 * Lazily fills the shared union of ChatRespMessage and error, resolving the record member through
 * ChatRespMessage.get() on first use. get() checks the volatile ready flag without locking.
 * Otherwise it takes the global type lock, checks the flag again, and sets members, then original
 * members, then annotations, in that order.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatRespMessage;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ChatRespMessageOrErrorUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0);
    private ChatRespMessageOrErrorUnion() {

    }
    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // This is the second check, made under the lock. A thread that waited while another
            // thread finished the build finds initialized true and returns without rebuilding.
            if (!initialized) {
                initializing = true;
                BUnionType unionType = type;
                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                unionType.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Both builders write the same two entries in the same order, message type first and error
     * second. The arrays sized to two in get() match these two assignments.
     */
    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ChatRespMessage.get();
        memberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }

    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = ChatRespMessage.get();
        originalMemberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }

}
