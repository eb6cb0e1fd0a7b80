/*
 * Supplies the runtime union of the chunk array and the Error type through get(). The static type
 * object is shared by every caller. get() fills in both two-member lists once under the global
 * type lock and sets initialized last, so no lock is taken once the first build completes.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.ChunkArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ChunkArrayOrErrorUnion {
    private static volatile boolean initialized;
    
    private static volatile boolean initializing;
    
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0L);
    
    private ChunkArrayOrErrorUnion() {
    }
    
    public static BUnionType get() {
        // Volatile read: once it is true, the members, original members and annotations written
        // before it are visible to this thread.
        if (initialized)
            return type; 
        // A recursive reference while this thread is still building the type gets the partial type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
            return type; 
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                // Raised before any member get() runs, so that a recursive request for this union
                // from the same thread returns early instead of rebuilding.
                initializing = true;
                BUnionType type = ChunkArrayOrErrorUnion.type;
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
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        } 
        return type;
    }
    
    static void createMembers(Type[] types) {
        // ChunkArray is read as a static field, while Error is resolved through its get(), which
        // may build that type on this thread.
        types[0] = ChunkArray.type;
        types[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }
    
    static void createOriginalMembers(Type[] types) {
        types[0] = ChunkArray.type;
        types[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }
}
