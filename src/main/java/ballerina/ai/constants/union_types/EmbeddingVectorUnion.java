/*
 * Provides the runtime union used for embedding results, the vector types plus Error, built lazily
 * by get() under the global type lock. Its two member lists differ in shape. The flattened list
 * holds Vector, SparseVector, HybridVector and Error, while the original list holds Embedding and
 * Error. Every member comes from its own get(), so the first build may initialize those types on
 * this thread.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Embedding;
import ballerina.ai._1.constants.type_ref_types.HybridVector;
import ballerina.ai._1.constants.type_ref_types.SparseVector;
import ballerina.ai._1.constants.type_ref_types.Vector;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class EmbeddingVectorUnion {
    private static volatile boolean initialized;
    
    private static volatile boolean initializing;
    
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0L);
    
    private EmbeddingVectorUnion() {
    }
    
    public static BUnionType get() {
        if (initialized)
            return type; 
        // A recursive reference while this thread is still building the type gets the partial type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
            return type; 
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType type = EmbeddingVectorUnion.type;
                // Four slots for the flattened members, which must match indexes 0 to 3 written in
                // createMembers.
                Type[] memberTypes = new Type[4];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                // Only two slots, since the original list names Embedding as one member where the
                // flattened list has three vector types.
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            } 
          
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        } 
        return type;
    }
    
    static void createMembers(Type[] types) {
        types[0] = Vector.get();
        types[1] = SparseVector.get();
        types[2] = HybridVector.get();
        types[3] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }
    
    /**
     * Set independently of createMembers, so changing one list does not update the other.
     */
    static void createOriginalMembers(Type[] types) {
        types[0] = Embedding.get();
        types[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }
}
