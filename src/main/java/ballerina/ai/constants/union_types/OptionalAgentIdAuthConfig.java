/*
 * Builds the optional form of AgentIdAuthConfig, a two-member union of that type and nil. Its
 * shared BUnionType is filled once under the global type-initialization lock. HttpAuthConfigUnion
 * lists this union among its original members, so this get() may first run nested inside that
 * union's build.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AgentIdAuthConfig;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class OptionalAgentIdAuthConfig {
    
    private  OptionalAgentIdAuthConfig() {
    }
    
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 7,  false,  0L);
    
    private static volatile boolean initialized = false;
    
    private static volatile boolean initializing = false;
    
    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Only a call made while this union's own members are being built returns here. When
        // reached from another union's build, the lock, a ReentrantLock given
        // isHeldByCurrentThread, is re-entered and this union is built normally.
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
            Type[] memberTypes = new Type[2];
            createMemberTypes(memberTypes);
            t.setMemberTypes(memberTypes);
            
            Type[] originalMemberTypes = new Type[2];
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
        memberTypes[0] = AgentIdAuthConfig.get();
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }
    
    /**
     * Holds the same two entries as the flattened list: the AgentIdAuthConfig reference and the
     * predefined nil type.
     */
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = AgentIdAuthConfig.get();
        originalMemberTypes[1] = PredefinedTypes.TYPE_NULL;
    }
}
