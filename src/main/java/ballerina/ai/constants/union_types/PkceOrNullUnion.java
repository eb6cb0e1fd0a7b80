/*
 * Lazily fills a shared union type of Pkce or nil behind the runtime's global type-initialization
 * lock, so a value of this type is either a Pkce value or nil.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Pkce;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class PkceOrNullUnion {
    private static volatile boolean typeLoading;
    private static volatile boolean typeLoaded;
    /**
     * The shared holder returned by every get() call, including the early return during a nested
     * build.
     */
    public static final BUnionType unionType = new BUnionType("", AiModule.aiModule, 7, false, 0L);
    
    private PkceOrNullUnion() { }
    
    public static BUnionType get() {
        if (typeLoaded)
            return unionType;
        
         if (typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
            return unionType;
        
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!typeLoaded) {
                typeLoading = true;
                // Each setter receives its own fresh array, so the arrays passed for the two lists
                // are distinct objects.
                unionType.setMemberTypes(createMemberTypes(new Type[2]));
                unionType.setOriginalMemberTypes(createOriginalMemberTypes(new Type[2]));
                TypeInitializer.loadTypeAnnotations();
                // Set last inside the try, so the fast path cannot return the union until both
                // member lists and the annotations are done.
                typeLoaded = true;
                typeLoading = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        
        return unionType;
    }
    static Type[] createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = Pkce.get();
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
        
        return memberTypes;
    }
    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = Pkce.get();
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
        
        return memberTypes;
    }
}
