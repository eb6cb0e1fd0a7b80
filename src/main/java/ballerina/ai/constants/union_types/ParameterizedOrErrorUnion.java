/*
 * Builds the union of a parameterized type over TraceOrString and the module's Error type. The
 * shared BUnionType is filled once by the lock-guarded get(). Because the parameterized member
 * wraps whatever TraceOrString.get() returns, that union is initialized first, possibly nested
 * within this build.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Error;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BParameterizedType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ParameterizedOrErrorUnion {
    
    private  ParameterizedOrErrorUnion() {
    }
    
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 0,  false,  67108864L);
    
    private static volatile boolean initialized = false;
    
    private static volatile boolean initializing = false;
    
    public static BUnionType get() {
        if (initialized) {
            return type;
        }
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
            // Set only once both arrays and the annotations are in place. If any step throws, the
            // finally block still releases the lock and initialized stays false, so a later caller
            // on another thread rebuilds the type.
            initialized = true;
            initializing = false;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
    
    /**
     * A new BParameterizedType is built here and another in createOriginalMemberTypes, so the two
     * arrays hold distinct wrapper objects around the result of TraceOrString.get().
     */
    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = new BParameterizedType(TraceOrString.get(), 3);
        memberTypes[1] = Error.get();
    }
    
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = new BParameterizedType(TraceOrString.get(), 3);
        originalMemberTypes[1] = Error.get();
    }
}
