/*
 * Lazily builds a tuple type of a string followed by a json value, owned by the ai module. The
 * first get() sets its members under the global type-initialization lock. Every later call returns
 * that same instance.
 */
package ballerina.ai.constants.tuple_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTupleType;

import java.util.ArrayList;
import java.util.List;

public class StringJsonTuple {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * StringJsonTupleAlt has the same members but no owning module. The two are separate
     * instances, so identity checks tell them apart.
     */
    public static final BTupleType tupleType = new BTupleType("", AiModule.aiModule, 6, false, false);

    private StringJsonTuple(){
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

                memberTypes.add(PredefinedTypes.TYPE_STRING);

                // Any json value fits the second slot, including nil, so ["k", ()] matches.
                memberTypes.add(PredefinedTypes.TYPE_JSON);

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
