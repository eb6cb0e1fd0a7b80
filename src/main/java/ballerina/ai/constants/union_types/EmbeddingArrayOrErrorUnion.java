/*
 * Provides the runtime union of the embedding array and the Error type, initialized lazily and
 * once. get() uses a double-checked pattern around the runtime's global type-initialization lock.
 * Both the flattened and the original member lists are set to the same two types, annotations are
 * loaded, and only then is the type marked initialized.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.EmbeddingArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class EmbeddingArrayOrErrorUnion {
    private static volatile boolean initialized;
    
    private static volatile boolean initializing;
    
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0L);
    
    private EmbeddingArrayOrErrorUnion() {
    }
    
    /**
     * Always returns the same static object; a caller that arrives while another thread is
     * building it blocks on the lock, then skips the build because initialized is already true.
     */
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
                BUnionType type = EmbeddingArrayOrErrorUnion.type;
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            } 
          
        } finally {
            // Unlocking in finally keeps type builds on other threads from blocking forever if a
            // member lookup throws.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        } 
        return type;
    }
    
    static void createMembers(Type[] types) {
        types[0] = EmbeddingArray.type;
        types[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }
    
    static void createOriginalMembers(Type[] types) {
        types[0] = EmbeddingArray.type;
        types[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }
}
