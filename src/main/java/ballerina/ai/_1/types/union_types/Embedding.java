/*
 * Defines the runtime union type Embedding, whose members are the types returned by Vector.get(),
 * SparseVector.get() and HybridVector.get(). The BUnionType object is created empty when the class
 * loads. get() fills in its member lists and read-only form while holding TypeInitializer's global
 * lock, then passes loadAnnotations() to TypeInitializer. The volatile flags initializing and
 * initialized, shared by both methods, track how far this has got.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.HybridVector;
import ballerina.ai._1.constants.type_ref_types.SparseVector;
import ballerina.ai._1.constants.type_ref_types.Vector;
import ballerina.ai.constants.union_types.ReadonlyEmbeddingUnion;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class Embedding {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type;

    static {
        type = new BUnionType("Embedding", AiModule.aiModule, 6, false, 1L);
    }

    // Prevent instantiation of this class.
    private Embedding() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);

        // initialized is set only here, after annotations are processed, so get() keeps taking the
        // lock path until this has run.
        initialized = true;
        initializing = false;
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A re-entrant call from the thread that is already initializing gets the partially built type.
        if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // Checked again under the lock because another thread may have finished
                // initialization while this one waited.
                if (!initialized) {
                    initializing = true;
                    type.setMemberTypes(createMembers$Embedding0());
                    type.setOriginalMemberTypes(createMembers$originalEmbedding0());
                    // The fully qualified name is needed because the simple name Embedding here
                    // means this class. The intersection pairs that other type with readonly and
                    // uses ReadonlyEmbeddingUnion.get() as its effective type.
                    BIntersectionType immutableType =
                            new BIntersectionType("", AiModule.aiModule,
                                    new Type[]{
                                            ballerina.ai._1.constants.type_ref_types.Embedding.get(),
                                            PredefinedTypes.TYPE_READONLY
                                    }, ReadonlyEmbeddingUnion.get(), 6,
                                    true);
                    type.setImmutableType(immutableType);
                    TypeInitializer.loadTypeAnnotations(Embedding::loadAnnotations);
                }
            } finally {
                // Released in finally, so a failure while building members does not leave the lock
                // held. In that case initializing stays true and initialized stays false, so a
                // later call retries the whole build.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
        }
        return type;
    }

    static Type[] createMembers$Embedding0() {
        return new Type[]{
                Vector.get(),
                SparseVector.get(),
                HybridVector.get()
        };
    }

    static Type[] createMembers$originalEmbedding0() {
        return new Type[]{
                Vector.get(),
                SparseVector.get(),
                HybridVector.get()
        };
    }


}
