/*
 * Lazily fills a shared union of VectorMatch and InMemoryVectorEntry under the runtime's global
 * type-initialization lock. Every call to get() returns the same union object.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.InMemoryVectorEntry;
import ballerina.ai._1.constants.type_ref_types.VectorMatch;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class VectorSearchResultUnion {
    private static volatile boolean typeLoading;
    private static volatile boolean typeLoaded;
    public static final BUnionType unionType = new BUnionType("", AiModule.aiModule, 6, false, 0L);
    
    private VectorSearchResultUnion() { }
    
    /**
     * There are three outcomes. If the type is already loaded, it is returned at once. If the same
     * thread is mid-fill, the unfinished union is returned. Otherwise the caller takes the lock,
     * fills the type if still needed, unlocks and returns it.
     */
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
                // The original list holds the same two types in the same order as the member list,
                // since no member is expanded here.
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
        memberTypes[0] = VectorMatch.get();
        memberTypes[1] = InMemoryVectorEntry.get();
        
        return memberTypes;
    }
    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = VectorMatch.get();
        memberTypes[1] = InMemoryVectorEntry.get();
        
        return memberTypes;
    }
}
