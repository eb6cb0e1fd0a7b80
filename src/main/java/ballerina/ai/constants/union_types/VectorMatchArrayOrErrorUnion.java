/*
 * Builds the union of an array of vector matches with the module's Error type. The shared
 * BUnionType is filled once by the lock-guarded get(). The array member is read from the static
 * field VectorMatchArray.arrayType, while Error goes through its own get().
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.VectorMatchArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Error;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class VectorMatchArrayOrErrorUnion {
    
    private  VectorMatchArrayOrErrorUnion() {
    }
    
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4,  false,  0L);
    
    private static volatile boolean initialized = false;
    
    private static volatile boolean initializing = false;
    
    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A nested call from this thread during the build gets the instance back early instead of
        // recursing.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return type;
            }
            initializing = true;
            BUnionType t = type;
            Type[] memberTypes = new Type[2];
            createMemberTypes(memberTypes);
            t.setMemberTypes(memberTypes);
            
            Type[] originalMemberTypes = new Type[2];
            createOriginalMemberTypes(originalMemberTypes);
            t.setOriginalMemberTypes(originalMemberTypes);
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
    
    /**
     * createOriginalMemberTypes lists the same two members in the same order, so index 0 is the
     * array type and index 1 is Error in both arrays.
     */
    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = VectorMatchArray.arrayType;
        memberTypes[1] = Error.get();
    }
    
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = VectorMatchArray.arrayType;
        originalMemberTypes[1] = Error.get();
    }
}
