/*
 * Lazily builds a two-member tuple type. The first member is the array type held in
 * MemoryChatSystemMessageArray and the second is the one held in
 * MemoryChatInteractiveMessageArray. The tuple is filled in once under the global
 * type-initialization lock, and later get() calls return it directly.
 */
package ballerina.ai.constants.tuple_types;

import ballerina.ai.constants.array_types.MemoryChatInteractiveMessageArray;
import ballerina.ai.constants.array_types.MemoryChatSystemMessageArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTupleType;

import java.util.ArrayList;
import java.util.List;

public class MemberPairTupleType {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BTupleType tupleType = new BTupleType("", AiModule.aiModule, 0, false, false);

    private MemberPairTupleType(){
    }

    public static BTupleType get() {
        if (initialized) {
            return tupleType;
        }

        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return tupleType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;

                tupleType.setCyclic(false);
                List<Type> memberTypes = new ArrayList<>();

                // Members come from public static arrayType fields rather than from get() calls.
                // Each slot therefore holds whatever that field contains when this code runs.
                memberTypes.add(MemoryChatSystemMessageArray.arrayType);

                memberTypes.add(MemoryChatInteractiveMessageArray.arrayType);

                // With no rest type, a value has exactly two elements: one array of each kind, in
                // this order.
                tupleType.setMemberTypes(memberTypes, null);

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
