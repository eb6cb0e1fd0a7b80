/*
 * Lazily builds a runtime union of AgentIdAuthConfig, Scopes and nil by filling the shared
 * BUnionType the first time get is called. Construction runs under the global type-initializing
 * lock. A volatile flag then lets later callers return without locking. createMembers and
 * createOriginalMembers supply the two member arrays.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai._1.constants.type_ref_types.AgentIdAuthConfig;
import ballerina.ai._1.constants.type_ref_types.Scopes;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class AuthConfigUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", null, 7, false, 0L);


    private AuthConfigUnion() {}

    public static BUnionType get() {
        // Fast path: once initialized is true, both member lists are set and the volatile read
        // makes them visible.
        if (initialized) {
    		return type;
    	}
    	// Re-entrant call while this type is being initialized
    	if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
    		return type;
    	}
    	TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
    	try {
    		// Checked again under the lock, because another thread may have finished the type
    		// while this one waited.
    		if (initialized) {
    			return type;
    		}
    		initializing = true;
    		Type[] members = new Type[3];
    		createMembers(members);
    		type.setMemberTypes(members);
            // The original list has two entries, ImmutableAuthConfigUnion and nil, while the
            // member list writes that union's two types inline, giving three.
            Type[] originalMembers = new Type[2];
    		createOriginalMembers(originalMembers);
    		type.setOriginalMemberTypes(originalMembers);
    		TypeInitializer.loadTypeAnnotations();

    		initialized = true;
    		initializing = false;
    		return type;
    	} finally {
    		TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    	}
    }

    static void createMembers(Type[] members) {
        members[0] = AgentIdAuthConfig.get();
        members[1] = Scopes.get();
        members[2] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMembers(Type[] members) {
        members[0] = ImmutableAuthConfigUnion.get();
        members[1] = PredefinedTypes.TYPE_NULL;
    }
}
