/*
 * Lazily builds a variable-length tuple type in the ai module: one leading ChatSystemMessage
 * followed by any number of ChatInteractiveMessage values. get() sets the members once under the
 * global type-initialization lock. Afterwards it returns the same instance without locking.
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

public class ChatMessageUnionTuple {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BTupleType tupleType = new BTupleType("", AiModule.aiModule, 0, false, false);

    private ChatMessageUnionTuple(){
    }

    public static BTupleType get() {
        if (initialized) {
            return tupleType;
        }

        // A nested get() on this thread, reached while initialization below is still running,
        // returns the half-built tuple. Without this check the reentrant lock would let that call
        // re-run initialization and recurse without end.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return tupleType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;

                tupleType.setCyclic(false);
                List<Type> memberTypes = new ArrayList<>();

                memberTypes.add(ChatSystemMessage.get());
                Type restFieldType = ChatInteractiveMessage.get();

                // The rest type makes the tuple open-ended. [system], [system, interactive] and
                // [system, interactive, interactive] all match, but an empty list does not.
                tupleType.setMemberTypes(memberTypes, restFieldType);

                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return tupleType;
    }
}
