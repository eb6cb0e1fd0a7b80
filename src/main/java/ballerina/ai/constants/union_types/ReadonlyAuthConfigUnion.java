/*
 * Lazily builds the read-only counterpart of the auth config union: a two-member union of
 * AgentIdAuthConfig & readonly and Scopes & readonly. Each member is a BIntersectionType that
 * pairs the source type with readonly and names the generated read-only record type as its
 * effective type. ImmutableAuthConfigUnion passes this union as the effective type of its own
 * intersection. Construction happens once under the global type-initializing lock.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AgentIdAuthConfig;
import ballerina.ai._1.constants.type_ref_types.Scopes;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058AgentIdAuthConfig___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058Scopes___readonly_;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ReadonlyAuthConfigUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 32L);


    private ReadonlyAuthConfigUnion() {}

    public static BUnionType get() {
        if (initialized) {
    		return type;
    	}
    	// Re-entrant call while this type is being initialized
    	if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
    		// Returning here lets the nested get calls reached from the create methods finish
    		// without deadlocking on this thread's own work.
    		return type;
    	}
    	TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
    	try {
    		if (initialized) {
    			return type;
    		}
    		initializing = true;
    		// There are two slots, one intersection per source type; nil is not a member of this
    		// union.
    		Type[] members = new Type[2];
    		createMembers(members);
    		type.setMemberTypes(members);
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

    /**
     * New intersection objects are built on every call, so the member and original lists hold
     * distinct objects of the same shape.
     */
    static void createMembers(Type[] members) {
        // The constituents are the source type, then readonly. The cast throws ClassCastException
        // if the read-only record type is not an IntersectableReferenceType.
        Type[] authConfigTypes = new Type[2];
        authConfigTypes[0] = AgentIdAuthConfig.get();
        authConfigTypes[1] = PredefinedTypes.TYPE_READONLY;
        members[0] = new BIntersectionType("", AiModule.aiModule, authConfigTypes,
                (IntersectableReferenceType) _ballerina_0047ai_00581_0058AgentIdAuthConfig___readonly_.get(), 6, true);
        Type[] scopesTypes = new Type[2];
        scopesTypes[0] = Scopes.get();
        scopesTypes[1] = PredefinedTypes.TYPE_READONLY;
        members[1] = new BIntersectionType("", AiModule.aiModule, scopesTypes,
                (IntersectableReferenceType) _ballerina_0047ai_00581_0058Scopes___readonly_.get(), 6, true);
    }

    /**
     * Repeats createMembers, so the original list matches the member list entry for entry.
     */
    static void createOriginalMembers(Type[] members) {
        Type[] authConfigTypes = new Type[2];
        authConfigTypes[0] = AgentIdAuthConfig.get();
        authConfigTypes[1] = PredefinedTypes.TYPE_READONLY;
        members[0] = new BIntersectionType("", AiModule.aiModule, authConfigTypes,
                (IntersectableReferenceType) _ballerina_0047ai_00581_0058AgentIdAuthConfig___readonly_.get(), 6, true);
        Type[] scopesTypes = new Type[2];
        scopesTypes[0] = Scopes.get();
        scopesTypes[1] = PredefinedTypes.TYPE_READONLY;
        members[1] = new BIntersectionType("", AiModule.aiModule, scopesTypes,
                (IntersectableReferenceType) _ballerina_0047ai_00581_0058Scopes___readonly_.get(), 6, true);
    }
}
