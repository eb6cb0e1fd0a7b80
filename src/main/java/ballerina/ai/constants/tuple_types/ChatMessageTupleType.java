/*
 * Lazily fills in a single tuple type whose first member is the ChatSystemMessage reference and
 * whose rest type is ChatInteractiveMessage, that is [ChatSystemMessage,
 * ChatInteractiveMessage...]. The tuple object exists from class load, but its members are set
 * once, on the first get() call, under the runtime's global type-initializing lock.
 */
package ballerina.ai.constants.tuple_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatInteractiveMessage;
import ballerina.ai._1.constants.type_ref_types.ChatSystemMessage;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTupleType;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageTupleType {
    private ChatMessageTupleType() {
    }

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;
    /**
     * Public and created eagerly with an empty name, so code that reads the field directly may see
     * it before get() has set its members.
     */
    public static final BTupleType tupleType = new BTupleType("", AiModule.aiModule, 0, false, false);

    public static BTupleType get() {
        if (initialized) {
            return tupleType;
        }
        // Re-entry from the wiring thread returns the tuple even if its members are not set yet,
        // which stops a cycle from recursing.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return tupleType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked after locking since another thread may already have set the members.
            if (initialized) {
                return tupleType;
            }
            initializing = true; 
            tupleType.setCyclic(false);
            List<Type> tupleTypes = new ArrayList<>();
            tupleTypes.add(ChatSystemMessage.get());
            // The second argument is the rest type, so any number of ChatInteractiveMessage values
            // may follow the one fixed member.
            tupleType.setMemberTypes(tupleTypes, ChatInteractiveMessage.get());
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false; 
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return tupleType;
    }
}
