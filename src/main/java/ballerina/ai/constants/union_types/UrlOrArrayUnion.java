/*
 * Provides the runtime union of the Url type and the byte array, built once by get(). On first
 * use, get() takes the runtime's global type-initialization lock, resolves Url through its own
 * get() and reads ByteArray's static type. It writes both into the flattened and original lists
 * before loading annotations and setting initialized.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.ByteArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Url;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class UrlOrArrayUnion {
    private static volatile boolean initialized;
    
    private static volatile boolean initializing;
    
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 0L);
    
    private UrlOrArrayUnion() {
    }
    
    public static BUnionType get() {
        if (initialized)
            return type; 
        // A recursive reference while this thread is still building the type gets the partial type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
            return type; 
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock, since a thread that waited here finds the type already
            // built and must not overwrite its member lists.
            if (!initialized) {
                initializing = true;
                BUnionType type = UrlOrArrayUnion.type;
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
    
    /**
     * Order matters for the member list: Url goes at index 0 and the byte array at index 1,
     * matching the two-slot arrays in get().
     */
    static void createMembers(Type[] types) {
        types[0] = Url.get();
        types[1] = ByteArray.type;
    }
    
    static void createOriginalMembers(Type[] types) {
        types[0] = Url.get();
        types[1] = ByteArray.type;
    }
}
