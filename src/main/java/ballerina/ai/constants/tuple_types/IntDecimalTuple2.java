/*
 * Lazily builds a tuple type of an int followed by a decimal, owned by the ai module. Both members
 * are predefined runtime types, so initialization calls no other type getters and cannot re-enter
 * itself through them.
 */
package ballerina.ai.constants.tuple_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTupleType;

import java.util.ArrayList;
import java.util.List;

public class IntDecimalTuple2 {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Has the same members as SealedIntDecimalTuple, but is owned by the ai module and passes
     * false as the last constructor argument. The two are separate instances.
     */
    public static final BTupleType tupleType = new BTupleType("", AiModule.aiModule, 6, false, false);

    private IntDecimalTuple2(){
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

                memberTypes.add(PredefinedTypes.TYPE_INT);

                // Order matters: a value such as [3, 1.5d] matches, while [1.5d, 3] does not.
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
