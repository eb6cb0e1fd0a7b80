/*
 * Supplies the runtime union of the byte array, Url and FileId types through get(), building its
 * member lists on the first call. Construction runs under the runtime's global type-initialization
 * lock with double-checked volatile flags. The initialized flag lets later callers return without
 * locking, while initializing together with the lock-ownership test lets a nested request from the
 * building thread return the same object early.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.ByteArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.FileId;
import ballerina.ai._1.constants.type_ref_types.Url;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ArrayUrlOrFileIdUnion {
    private static volatile boolean initialized;
    
    private static volatile boolean initializing;
    
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 0L);
    
    private ArrayUrlOrFileIdUnion() {
    }
    
    public static BUnionType get() {
        if (initialized)
            return type; 
        // A recursive reference while this thread is still building the type gets the partial type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
            return type; 
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType type = ArrayUrlOrFileIdUnion.type;
                // Array size must match the three slots createMembers writes: a shorter array
                // would throw ArrayIndexOutOfBoundsException, and a longer one would leave null
                // members.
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
            // Released in finally so that an exception from a member's get() does not leave the
            // lock held.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        } 
        return type;
    }
    
    static void createMembers(Type[] types) {
        types[0] = ByteArray.type;
        types[1] = Url.get();
        types[2] = FileId.get();
    }
    
    static void createOriginalMembers(Type[] types) {
        types[0] = ByteArray.type;
        types[1] = Url.get();
        types[2] = FileId.get();
    }
}
