/*
 * Builds, on first request, the union of the Vector, SparseVector and HybridVector types, using
 * the same double-checked, lock-guarded build as the other union classes. The flattened and
 * declared member lists are identical. get() also attaches a readonly form: an intersection of
 * Embedding with readonly, whose effective type is the union from ReadonlyEmbeddingUnion.get(),
 * which builds its own members under the same lock.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Embedding;
import ballerina.ai._1.constants.type_ref_types.HybridVector;
import ballerina.ai._1.constants.type_ref_types.SparseVector;
import ballerina.ai._1.constants.type_ref_types.Vector;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * This class is used for registering a static Ballerina union type.
 */
public class EmbeddingUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("Embedding", AiModule.aiModule, 6, false, 1L);

    private EmbeddingUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Re-entrant call from the thread that is already initializing the members
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Type[] types = new Type[3];
                createMembers(types);
                type.setMemberTypes(types);
                Type[] originalTypes = new Type[3];
                createOriginalMembers(originalTypes);
                type.setOriginalMemberTypes(originalTypes);
                // ReadonlyEmbeddingUnion.get() locks the global lock again on a thread that
                // already holds it. This works because the lock counts holds per thread and each
                // finally block releases one. If Embedding.get() leads back to this union, the
                // re-entrant check above returns the half-built instance.
                type.setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[] {Embedding.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) ReadonlyEmbeddingUnion.get() , 6, true));
                TypeInitializer.loadTypeAnnotations();
                // initialized is published last, so the readonly form is already attached when any
                // thread takes the fast path.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Kept separately from createOriginalMembers with the same three entries in the same order, so
     * a change here must be repeated there and in both array lengths.
     */
    static void createMembers(Type[] types) {
        types[0] = Vector.get();
        types[1] = SparseVector.get();
        types[2] = HybridVector.get();
    }

    static void createOriginalMembers(Type[] types) {
        types[0] = Vector.get();
        types[1] = SparseVector.get();
        types[2] = HybridVector.get();
    }
}
