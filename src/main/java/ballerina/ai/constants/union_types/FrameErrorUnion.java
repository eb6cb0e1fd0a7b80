/*
 * Lazily builds a union of the query _Frame record, error and nil. It fills the shared BUnionType
 * once under the global type-initializing lock and then serves it without locking. Both member
 * lists hold the same three types in the same order.
 */
package ballerina.ai.constants.union_types;

import ballerina.lang_0046query._0.types.record_types._Frame;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class FrameErrorUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", null, 1, false, 0L);


    private FrameErrorUnion() {}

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
    		// Set before members are created, so a nested get on this thread during member
    		// creation returns the partly built type instead of recursing.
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
    		// The finally clause releases the lock even when member creation throws.
    		TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    	}
    }

    /**
     * The order fixes each member's index: _Frame at 0, error at 1, nil at 2.
     * createOriginalMembers repeats it.
     */
    static void createMembers(Type[] members) {
        members[0] = _Frame.get();
        members[1] = PredefinedTypes.TYPE_ERROR;
        members[2] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMembers(Type[] members) {
        members[0] = _Frame.get();
        members[1] = PredefinedTypes.TYPE_ERROR;
        members[2] = PredefinedTypes.TYPE_NULL;
    }
}
