/*
 * Lazily fills in a closed two-member tuple type, int followed by decimal, in the AI module. The
 * tuple object is built at class load with an empty name, and get() sets its members once under
 * the runtime's global type-initializing lock, using volatile flags for a lock-free fast path and
 * for same-thread re-entry.
 */
package ballerina.ai.constants.tuple_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTupleType;

import java.util.ArrayList;
import java.util.List;

public class IntDecimalTupleType {
    private IntDecimalTupleType() {
    }

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;
    /**
     * Public and final, so code that reads the field directly rather than calling get() may see it
     * before its members are set.
     */
    public static final BTupleType tupleType = new BTupleType("", AiModule.aiModule, 6, false, false);

    public static BTupleType get() {
        if (initialized) {
            return tupleType;
        }
        // A nested get() on the thread that holds the lock returns the tuple as it stands instead
        // of re-entering setup.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return tupleType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again inside the lock in case another thread filled in the members while
            // this one waited.
            if (initialized) {
                return tupleType;
            }
            initializing = true; 
            tupleType.setCyclic(false);
            List<Type> tupleTypes = new ArrayList<>();
            tupleTypes.add(PredefinedTypes.TYPE_INT);
            tupleTypes.add(PredefinedTypes.TYPE_DECIMAL);
            // A null rest type keeps the tuple fixed at exactly these two members, so [int,
            // decimal] matches but a third element does not.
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
