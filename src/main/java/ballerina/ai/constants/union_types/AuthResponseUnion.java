/*
 * Builds the runtime union type of the predefined error type and AuthResponse once, on first need,
 * and hands out one shared instance through get(). The instance is created at class load with no
 * members. get() fills both member lists under the runtime's global type-initialization lock, then
 * marks the type loaded. Callers therefore see either the finished type or, during a nested build
 * on the same thread, the same object while it is still being filled.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AuthResponse;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class AuthResponseUnion {
    private static volatile boolean typeLoading;
    private static volatile boolean typeLoaded;
    /**
     * Created with no members, so get() must run before anything reads its member types.
     */
    public static final BUnionType unionType = new BUnionType("", AiModule.aiModule, 4, false, 0L);
    
    private AuthResponseUnion() { }
    
    public static BUnionType get() {
        if (typeLoaded)
            return unionType;
        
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
                typeLoading = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        
        return unionType;
    }
    static Type[] createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_ERROR;
        memberTypes[1] = AuthResponse.get();
        
        return memberTypes;
    }
    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_ERROR;
        memberTypes[1] = AuthResponse.get();
        
        return memberTypes;
    }
}
