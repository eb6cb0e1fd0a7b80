/*
 * Lazily fills a shared union of MetadataFilters and MetadataFilter. The fill runs under the
 * runtime's global type-initialization lock and is published once through the volatile typeLoaded
 * flag.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.MetadataFilter;
import ballerina.ai._1.constants.type_ref_types.MetadataFilters;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class MetadataFilterUnion {
    private static volatile boolean typeLoading;
    private static volatile boolean typeLoaded;
    public static final BUnionType unionType = new BUnionType("", AiModule.aiModule, 6, false, 0L);
    
    private MetadataFilterUnion() { }
    
    public static BUnionType get() {
        if (typeLoaded)
            return unionType;
        
         // Only a thread that is itself inside this class's fill returns early here. Another
         // thread that sees typeLoading as true still waits on the lock until the fill ends.
         if (typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
            return unionType;
        
        // Each union holder in this package waits on this one global lock, so fills of different
        // union types run one at a time.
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
        memberTypes[0] = MetadataFilters.get();
        memberTypes[1] = MetadataFilter.get();
        
        return memberTypes;
    }
    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = MetadataFilters.get();
        memberTypes[1] = MetadataFilter.get();
        
        return memberTypes;
    }
}
