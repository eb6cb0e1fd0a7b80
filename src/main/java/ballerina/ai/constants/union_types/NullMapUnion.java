/*
 * Lazily builds a union of map<()> and nil: either a map whose values are all nil, or nil itself.
 * The shared BUnionType is filled once under the global type-initializing lock and then served
 * without locking.
 */
package ballerina.ai.constants.union_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BUnionType;

public class NullMapUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", null, 7, false, 0L);


    private NullMapUnion() {}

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
    		// Both lists have two slots, matching the two writes in each create method.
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

    static void createMembers(Type[] members) {
        // Each create method makes its own BMapType with a nil constraint, so the member and
        // original lists refer to separate map type objects.
        members[0] = new BMapType(PredefinedTypes.TYPE_NULL, false);
        members[1] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMembers(Type[] members) {
        members[0] = new BMapType(PredefinedTypes.TYPE_NULL, false);
        members[1] = PredefinedTypes.TYPE_NULL;
    }
}
