/*
 * Lazily fills a shared union type of boolean and the module's Error type, using the runtime's
 * global type-initialization lock so that only one thread does the fill.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class BooleanOrErrorUnion2 {
    private static volatile boolean typeLoading;
    private static volatile boolean typeLoaded;
    public static final BUnionType unionType = new BUnionType("", AiModule.aiModule, 4, false, 32L);
    
    private BooleanOrErrorUnion2() { }
    
    public static BUnionType get() {
        // Fast path: once typeLoaded is set, the members are complete. Because the flag is
        // volatile and is written after the setters, a thread that reads it as true also sees
        // those member lists.
        if (typeLoaded)
            return unionType;
        
         // A nested call from the same thread during the fill gets the half-filled object at once.
         // Without this, that call would take the lock it already holds, find typeLoaded still
         // false and start the fill again.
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
        memberTypes[0] = PredefinedTypes.TYPE_BOOLEAN;
        memberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
        
        return memberTypes;
    }
    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_BOOLEAN;
        memberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
        
        return memberTypes;
    }
}
