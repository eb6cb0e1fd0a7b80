/*
 * Lazily builds the ai module's union of AgentIdAuthConfig and Scopes and attaches its read-only
 * form as the immutable type. get fills both member lists, then builds an intersection of this
 * union with readonly whose effective type comes from ReadonlyAuthConfigUnion. All of this runs
 * once under the global type-initializing lock.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AgentIdAuthConfig;
import ballerina.ai._1.constants.type_ref_types.Scopes;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ImmutableAuthConfigUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 0L);


    private ImmutableAuthConfigUnion() {}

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
    		initializing = true;
    		Type[] members = new Type[2];
    		createMembers(members);
    		type.setMemberTypes(members);
            Type[] originalMembers = new Type[2];
    		createOriginalMembers(originalMembers);
    		type.setOriginalMemberTypes(originalMembers);
    		Type[] constituentTypes = new Type[2];
    		// This recursive get returns the partly built type: initializing is true and this
    		// thread holds the lock. The intersection's first constituent is therefore this union
    		// itself.
    		constituentTypes[0] = get();
    		constituentTypes[1] = PredefinedTypes.TYPE_READONLY;
    		((Type)type).setImmutableType(new BIntersectionType("", AiModule.aiModule, constituentTypes,
    				(IntersectableReferenceType) ReadonlyAuthConfigUnion.get(), 6, true));
    		// Annotations load only after the members and the immutable type are both set.
    		TypeInitializer.loadTypeAnnotations();

    		// The flags flip only after every step above has succeeded, so callers on the fast
    		// path never get a type without its immutable form.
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
    }

    static void createOriginalMembers(Type[] members) {
        members[0] = AgentIdAuthConfig.get();
        members[1] = Scopes.get();
    }
}
