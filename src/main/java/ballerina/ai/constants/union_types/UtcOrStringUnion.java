/*
 * Lazily fills a shared union of the time module's Utc type or string, guarded by the global
 * type-initialization lock. The union itself is owned by AiModule, while its members come from the
 * time package and from the runtime's predefined types.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.time._2.constants.type_ref_types.Utc;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class UtcOrStringUnion {
    private static volatile boolean typeLoading;
    private static volatile boolean typeLoaded;
    public static final BUnionType unionType = new BUnionType("", AiModule.aiModule, 6, false, 32L);
    
    private UtcOrStringUnion() { }
    
    public static BUnionType get() {
        if (typeLoaded)
            return unionType;
        
         if (typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
            return unionType;
        
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!typeLoaded) {
                typeLoading = true;
                // Members are set before original members, and both are set before typeLoaded is
                // written.
                unionType.setMemberTypes(createMemberTypes(new Type[2]));
                unionType.setOriginalMemberTypes(createOriginalMemberTypes(new Type[2]));
                TypeInitializer.loadTypeAnnotations();
                typeLoaded = true;
                typeLoading = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        
        return unionType;
    }
    static Type[] createMemberTypes(Type[] memberTypes) {
        // Utc.get() runs inside the fill while this thread holds the global lock. If its own build
        // leads back into this class, the re-entry check returns the half-filled union.
        memberTypes[0] = Utc.get();
        memberTypes[1] = PredefinedTypes.TYPE_STRING;
        
        return memberTypes;
    }
    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = Utc.get();
        memberTypes[1] = PredefinedTypes.TYPE_STRING;
        
        return memberTypes;
    }
}
