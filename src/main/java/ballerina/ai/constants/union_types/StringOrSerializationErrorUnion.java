/*
 * Lazily fills a shared union type of string or UnsupportedSerializationError behind the runtime's
 * global type-initialization lock. get() is the only path that fills its members.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.UnsupportedSerializationError;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class StringOrSerializationErrorUnion {
    private static volatile boolean typeLoading;
    private static volatile boolean typeLoaded;
    public static final BUnionType unionType = new BUnionType("", AiModule.aiModule, 4, false, 32L);
    
    private StringOrSerializationErrorUnion() { }
    
    public static BUnionType get() {
        if (typeLoaded)
            return unionType;
        
         // A nested get() from the filling thread would otherwise take the lock it already holds,
         // see typeLoaded still false and begin a second fill.
         if (typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
            return unionType;
        
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!typeLoaded) {
                typeLoading = true;
                unionType.setMemberTypes(createMemberTypes(new Type[2]));
                unionType.setOriginalMemberTypes(createOriginalMemberTypes(new Type[2]));
                TypeInitializer.loadTypeAnnotations();
                typeLoaded = true;
                // Cleared only after typeLoaded is set. From then on the fast path returns first,
                // and the re-entry check no longer matches.
                typeLoading = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        
        return unionType;
    }
    /**
     * Writes indices 0 and 1 of the given array and returns the same array, so callers must pass a
     * fresh array of length two.
     */
    static Type[] createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_STRING;
        memberTypes[1] = UnsupportedSerializationError.get();
        
        return memberTypes;
    }
    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_STRING;
        memberTypes[1] = UnsupportedSerializationError.get();
        
        return memberTypes;
    }
}
