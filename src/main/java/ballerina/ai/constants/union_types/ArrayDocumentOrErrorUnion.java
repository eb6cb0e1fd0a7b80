/*
 * Builds, once per process, the runtime union type whose members are the document array, a single
 * Document and the Error type, and hands it out through get(). The type object exists from class
 * load, but get() fills its member lists under the runtime's global type lock. It then loads
 * annotations and only after that marks the type ready, so callers on other threads either wait
 * for the lock or see a finished type.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.DocumentArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Document;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ArrayDocumentOrErrorUnion {
    /**
     * Set last, after the members and annotations, so the unlocked fast path never returns a
     * half-built type.
     */
    private static volatile boolean initialized;
    
    private static volatile boolean initializing;
    
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0L);
    
    private ArrayDocumentOrErrorUnion() {
    }
    
    public static BUnionType get() {
        if (initialized)
            return type; 
        // A recursive reference while this thread is still building the type gets the partial type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
            return type; 
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because another thread may have finished the build
            // while this one waited.
            if (!initialized) {
                initializing = true;
                BUnionType type = ArrayDocumentOrErrorUnion.type;
                Type[] memberTypes = new Type[3];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[3];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            } 
          
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        } 
        return type;
    }
    
    static void createMembers(Type[] types) {
        types[0] = DocumentArray.type;
        types[1] = Document.get();
        types[2] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }
    
    static void createOriginalMembers(Type[] types) {
        types[0] = DocumentArray.type;
        types[1] = Document.get();
        types[2] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }
}
