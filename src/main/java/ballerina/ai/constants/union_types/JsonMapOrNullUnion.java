/*
 * Provides the runtime union of a map-of-json type and the predefined null type, built once by
 * get() under the global type lock. The json map member is constructed afresh in each of
 * createMembers and createOriginalMembers. As a result the two lists hold distinct but equivalent
 * map type objects, while the null member is the shared predefined type.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BUnionType;

public class JsonMapOrNullUnion {
    private static volatile boolean initialized;
    
    private static volatile boolean initializing;
    
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 7, false, 0L);
    
    private JsonMapOrNullUnion() {
    }
    
    /**
     * Returns the same static object on every call; the build runs at most once because
     * initialized is checked again after the lock is acquired.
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
                BUnionType type = JsonMapOrNullUnion.type;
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
        // A new BMapType is made on each call, but both list builders run only once inside the
        // guarded block, so this type is created twice in total and not once per get().
        types[0] = new BMapType(PredefinedTypes.TYPE_JSON, false);
        types[1] = PredefinedTypes.TYPE_NULL;
    }
    
    static void createOriginalMembers(Type[] types) {
        types[0] = new BMapType(PredefinedTypes.TYPE_JSON, false);
        types[1] = PredefinedTypes.TYPE_NULL;
    }
}
