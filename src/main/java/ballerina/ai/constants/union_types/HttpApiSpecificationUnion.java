/*
 * Lazily fills a shared union type of a readonly HttpApiSpecification and the module's Error type,
 * guarded by the runtime's global type-initialization lock. Both member lists get equal content,
 * but each create method builds its own BIntersectionType object, so the two lists do not share
 * that entry.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.HttpApiSpecification;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058HttpApiSpecification___readonly_;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class HttpApiSpecificationUnion {
    private static volatile boolean typeLoading;
    private static volatile boolean typeLoaded;
    public static final BUnionType unionType = new BUnionType("", AiModule.aiModule, 4, false, 32L);
    
    private HttpApiSpecificationUnion() { }
    
    public static BUnionType get() {
        if (typeLoaded)
            return unionType;
        
         if (typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
            return unionType;
        
        // The lock is taken and typeLoaded is then checked again. When two threads arrive
        // together, the second one finds the work done and skips it.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!typeLoaded) {
                typeLoading = true;
                unionType.setMemberTypes(createMemberTypes(new Type[2]));
                unionType.setOriginalMemberTypes(createOriginalMemberTypes(new Type[2]));
                // Called after both member lists are set and before typeLoaded turns true, so this
                // call has finished before any thread can take the fast path.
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
        // The intersection of HttpApiSpecification with readonly uses the readonly record type as
        // the type it resolves to.
        memberTypes[0] = new BIntersectionType("", AiModule.aiModule, new Type[] { HttpApiSpecification.get(), PredefinedTypes.TYPE_READONLY },(IntersectableReferenceType) _ballerina_0047ai_00581_0058HttpApiSpecification___readonly_.get(), 6, true);
        memberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
        
        return memberTypes;
    }
    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = new BIntersectionType("", AiModule.aiModule, new Type[] { HttpApiSpecification.get(), PredefinedTypes.TYPE_READONLY },(IntersectableReferenceType) _ballerina_0047ai_00581_0058HttpApiSpecification___readonly_.get(), 6, true);
        memberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
        
        return memberTypes;
    }
}
