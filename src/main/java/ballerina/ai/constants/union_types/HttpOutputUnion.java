/*
 * Lazily fills a shared union type of HttpOutput and HttpResponseParsingError, using the
 * lock-and-flag scheme of the other union holders in this package.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.HttpOutput;
import ballerina.ai._1.constants.type_ref_types.HttpResponseParsingError;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class HttpOutputUnion {
    private static volatile boolean typeLoading;
    private static volatile boolean typeLoaded;
    /**
     * Built empty at class load. Reads of its members should go through get(), because using the
     * field directly before get() has run gives a union with no members.
     */
    public static final BUnionType unionType = new BUnionType("", AiModule.aiModule, 4, false, 0L);
    
    private HttpOutputUnion() { }
    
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
            // Unlocking in finally releases the global lock even if a member's get() throws. In
            // that case typeLoaded stays false, and the next call tries the fill again.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        
        return unionType;
    }
    static Type[] createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = HttpOutput.get();
        memberTypes[1] = HttpResponseParsingError.get();
        
        return memberTypes;
    }
    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = HttpOutput.get();
        memberTypes[1] = HttpResponseParsingError.get();
        
        return memberTypes;
    }
}
