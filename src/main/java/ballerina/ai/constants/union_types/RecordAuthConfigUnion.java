/*
 * Lazily builds a nil-able union of the AgentIdAuthConfig and Scopes types imported from the
 * record_types package. The shared BUnionType is filled once under the global type-initializing
 * lock. The member and original lists hold the same three types.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai._1.types.record_types.AgentIdAuthConfig;
import ballerina.ai._1.types.record_types.Scopes;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class RecordAuthConfigUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", null, 7, false, 0L);


    private RecordAuthConfigUnion() {}

    public static BUnionType get() {
        if (initialized) {
    		return type;
    	}
    	// Re-entrant call while this type is being initialized
    	if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
    		return type;
    	}
    	TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
    	try {
    		if (initialized) {
    			return type;
    		}
    		// Marks construction as in progress, so a nested get on this thread returns the partly
    		// built type.
    		initializing = true;
    		Type[] members = new Type[3];
    		createMembers(members);
    		type.setMemberTypes(members);
            Type[] originalMembers = new Type[3];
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

    /**
     * Here AgentIdAuthConfig and Scopes resolve to the record_types classes imported above, not
     * the type_ref_types classes used by AuthConfigUnion.
     */
    static void createMembers(Type[] members) {
        members[0] = AgentIdAuthConfig.get();
        members[1] = Scopes.get();
        members[2] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMembers(Type[] members) {
        members[0] = AgentIdAuthConfig.get();
        members[1] = Scopes.get();
        members[2] = PredefinedTypes.TYPE_NULL;
    }
}
