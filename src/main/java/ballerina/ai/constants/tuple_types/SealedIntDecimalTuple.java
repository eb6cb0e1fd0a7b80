/*
 * Lazily builds a tuple type of an int followed by a decimal, attached to the time module rather
 * than the ai module. The first get() sets the members under the global type-initialization lock.
 * Every later call returns the same instance.
 */
package ballerina.ai.constants.tuple_types;

import ballerina.ai.constants.modules.TimeModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTupleType;

import java.util.ArrayList;
import java.util.List;

public class SealedIntDecimalTuple {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * IntDecimalTuple2 has the same members, but this instance passes true as the last constructor
     * argument.
     */
    public static final BTupleType tupleType = new BTupleType("", TimeModule.timeModule, 6, false, true);

    private SealedIntDecimalTuple(){
    }

    public static BTupleType get() {
        if (initialized) {
            return tupleType;
        }

        // Lets a nested call on the initializing thread return the incomplete tuple. Otherwise the
        // call would re-enter the reentrant lock and rebuild the tuple.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return tupleType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;

                tupleType.setCyclic(false);
                List<Type> memberTypes = new ArrayList<>();

                memberTypes.add(PredefinedTypes.TYPE_INT);

                memberTypes.add(PredefinedTypes.TYPE_DECIMAL);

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
