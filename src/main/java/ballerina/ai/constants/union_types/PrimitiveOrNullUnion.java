/*
 * Lazily fills a shared union of PrimitiveType or nil. Its member list spells this out as six
 * basic types, while the original list keeps the two types as written.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai._1.constants.type_ref_types.PrimitiveType;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class PrimitiveOrNullUnion {
    private static volatile boolean typeLoading;
    private static volatile boolean typeLoaded;
    /**
     * Passes null as the module argument, where the other union holders here pass
     * AiModule.aiModule.
     */
    public static final BUnionType unionType = new BUnionType("", null, 7, false, 32L);
    
    private PrimitiveOrNullUnion() { }
    
    public static BUnionType get() {
        if (typeLoaded)
            return unionType;
        
         if (typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
            return unionType;
        
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!typeLoaded) {
                typeLoading = true;
                // Six slots, for int, string, boolean, float, decimal and nil, against two for the
                // original list. createMemberTypes writes indices 0 to 5, so this size must stay
                // in step with it.
                unionType.setMemberTypes(createMemberTypes(new Type[6]));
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
        memberTypes[0] = PredefinedTypes.TYPE_INT;
        memberTypes[1] = PredefinedTypes.TYPE_STRING;
        memberTypes[2] = PredefinedTypes.TYPE_BOOLEAN;
        memberTypes[3] = PredefinedTypes.TYPE_FLOAT;
        memberTypes[4] = PredefinedTypes.TYPE_DECIMAL;
        memberTypes[5] = PredefinedTypes.TYPE_NULL;
        
        return memberTypes;
    }
    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        // The original list refers to PrimitiveType itself rather than its six basic types, which
        // keeps the union's declared shape.
        memberTypes[0] = PrimitiveType.get();
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
        
        return memberTypes;
    }
}
