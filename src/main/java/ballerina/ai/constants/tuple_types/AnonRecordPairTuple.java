/*
 * Lazily builds a tuple type whose two members are both TypeStringRecord110 and hands the same
 * BTupleType instance to every caller of get(). Construction runs once under the runtime's global
 * type-initialization lock. After that, volatile flags let calls return without locking.
 */
package ballerina.ai.constants.tuple_types;

import ballerina.ai._1.types.record_types.TypeStringRecord110;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTupleType;

import java.util.ArrayList;
import java.util.List;

public class AnonRecordPairTuple {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Created at class load with no owning module and no members. Only a completed get() sets the
     * members, so code that reads this field directly may see it unfilled.
     */
    public static final BTupleType tupleType = new BTupleType("", null, 6, false, false);

    private AnonRecordPairTuple(){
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

                // Both members are the "record {| string type; |}" type.
                memberTypes.add(TypeStringRecord110.get());

                memberTypes.add(TypeStringRecord110.get());

                // Passing null as the rest type limits the tuple to exactly two members, so a
                // three-element value would not match.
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
