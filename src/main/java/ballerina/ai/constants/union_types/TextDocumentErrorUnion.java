/*
 * Lazily builds the ai module's union of TextDocument and the module's Error type. get fills the
 * shared BUnionType once under the global type-initializing lock and afterwards returns it without
 * locking.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.TextDocument;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class TextDocumentErrorUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * The public field exists from class load, but only get sets its member lists.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0L);


    private TextDocumentErrorUnion() {}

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
    		// Checked again under the lock, because a thread that waited may find the work already
    		// done.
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
        members[0] = TextDocument.get();
        // The qualified name keeps this Error apart from java.lang.Error, which is what the
        // unqualified name would mean without an import.
        members[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }

    static void createOriginalMembers(Type[] members) {
        members[0] = TextDocument.get();
        members[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }
}
