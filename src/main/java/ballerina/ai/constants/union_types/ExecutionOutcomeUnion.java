/*
 * Lazily builds the union type whose members are ExecutionResult, LlmChatResponse and
 * ExecutionError. One shared BUnionType exists from class load, so get() can hand it out before
 * its members are set. The two create methods fill the flattened and the as-written member arrays,
 * and get() installs both under the runtime's global type-initialization lock before marking the
 * type ready.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ExecutionError;
import ballerina.ai._1.constants.type_ref_types.ExecutionResult;
import ballerina.ai._1.constants.type_ref_types.LlmChatResponse;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ExecutionOutcomeUnion {
    
    private  ExecutionOutcomeUnion() {
    }
    
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 0,  false,  0L);
    
    private static volatile boolean initialized = false;
    
    private static volatile boolean initializing = false;
    
    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A nested call from the same thread while the members are being built, for example one
        // that a member type's own get() leads back here, returns the half-built instance instead
        // of building it a second time; other threads skip this and wait on the lock.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return type;
            }
            initializing = true;
            BUnionType t = type;
            Type[] memberTypes = new Type[3];
            createMemberTypes(memberTypes);
            t.setMemberTypes(memberTypes);
            
            Type[] originalMemberTypes = new Type[3];
            createOriginalMemberTypes(originalMemberTypes);
            t.setOriginalMemberTypes(originalMemberTypes);
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
    
    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ExecutionResult.get();
        memberTypes[1] = LlmChatResponse.get();
        memberTypes[2] = ExecutionError.get();
    }
    
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = ExecutionResult.get();
        originalMemberTypes[1] = LlmChatResponse.get();
        originalMemberTypes[2] = ExecutionError.get();
    }
}
