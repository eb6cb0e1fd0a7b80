/*
 * Lazily builds a two-member tuple type, with no rest type, that pairs an int with a Chunk and is
 * owned by the ai module. The shared tupleType is filled in on the first get() under the global
 * type-initialization lock. Later calls return it unchanged.
 */
package ballerina.ai.constants.tuple_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Chunk;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTupleType;

import java.util.ArrayList;
import java.util.List;

public class IntChunkTuple {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BTupleType tupleType = new BTupleType("", AiModule.aiModule, 6, false, false);

    private IntChunkTuple(){
    }

    public static BTupleType get() {
        if (initialized) {
            return tupleType;
        }

        // Returns the partly built tuple when this thread is already inside the initialization
        // below, for example if Chunk.get() leads back here. The caller then holds a reference
        // that becomes complete once the outer call finishes.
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

                memberTypes.add(Chunk.get());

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
