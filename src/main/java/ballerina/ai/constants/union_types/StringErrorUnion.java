/*
 * Lazily builds the ai module's union of string and the module's Error type by filling the shared
 * BUnionType once under the global type-initializing lock. Both member lists hold string at index
 * 0 and Error at index 1.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class StringErrorUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 32L);


    private StringErrorUnion() {}

    public static BUnionType get() {
        if (initialized) {
    		return type;
    	}
    	// Re-entrant call while this type is being initialized
    	if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
    		return type;
    	}
    	// Other threads block here until the type is complete or construction fails.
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
    		TypeInitializer.loadTypeAnnotations();

    		initialized = true;
    		initializing = false;
    		return type;
    	} finally {
    		TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    	}
    }

    static void createMembers(Type[] members) {
        members[0] = PredefinedTypes.TYPE_STRING;
        // The name is fully qualified because Error is not imported; the bare name would resolve
        // to java.lang.Error.
        members[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }

    static void createOriginalMembers(Type[] members) {
        members[0] = PredefinedTypes.TYPE_STRING;
        members[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }
}
