/*
 * Lazily fills in a closed two-member tuple type, string followed by any. Unlike the other tuple
 * holders, it is built with a null module. get() sets the members once under the runtime's global
 * type-initializing lock and returns the same shared instance on every call.
 */
package ballerina.ai.constants.tuple_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTupleType;

import java.util.ArrayList;
import java.util.List;

public class StringAnyTupleType {
    private StringAnyTupleType() {
    }

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;
    /**
     * Eagerly constructed with an empty name and a null module, while get() supplies the members
     * later.
     */
    public static final BTupleType tupleType = new BTupleType("", null, 0, false, false);

    public static BTupleType get() {
        if (initialized) {
            return tupleType;
        }
        // Same-thread re-entry during setup returns the tuple unfinished rather than recursing.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return tupleType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Another thread may have completed setup while this one was blocked, so the flag is
            // read again.
            if (initialized) {
                return tupleType;
            }
            initializing = true; 
            tupleType.setCyclic(false);
            List<Type> tupleTypes = new ArrayList<>();
            tupleTypes.add(PredefinedTypes.TYPE_STRING);
            tupleTypes.add(PredefinedTypes.TYPE_ANY);
            // With no rest type the tuple has exactly two positions: a string, then a value of any
            // type.
            tupleType.setMemberTypes(tupleTypes, null);
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false; 
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return tupleType;
    }
}
