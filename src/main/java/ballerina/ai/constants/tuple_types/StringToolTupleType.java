/*
 * Lazily fills in a closed two-member tuple type in the AI module, a string followed by the Tool
 * type reference. The tuple instance is built at class load, and get() sets its members once while
 * holding the runtime's global type-initializing lock, so the Tool.get() call inside it runs under
 * that lock.
 */
package ballerina.ai.constants.tuple_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Tool;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTupleType;

import java.util.ArrayList;
import java.util.List;

public class StringToolTupleType {
    private StringToolTupleType() {
    }

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;
    /**
     * Public final field constructed with an empty name, so code reading it directly, rather than
     * through get(), may see it without members.
     */
    public static final BTupleType tupleType = new BTupleType("", AiModule.aiModule, 0, false, false);

    public static BTupleType get() {
        if (initialized) {
            return tupleType;
        }
        // The thread already doing setup gets the partly built tuple back, which stops recursion
        // through a cycle.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return tupleType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked once more after locking for the case where another thread set the members
            // while this one waited.
            if (initialized) {
                return tupleType;
            }
            initializing = true; 
            tupleType.setCyclic(false);
            List<Type> tupleTypes = new ArrayList<>();
            tupleTypes.add(PredefinedTypes.TYPE_STRING);
            tupleTypes.add(Tool.get());
            // Passing null as the rest type means no extra members are allowed beyond the string
            // and the Tool.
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
