/*
 * Lazily builds a shared tuple type of string then any. Unlike its siblings, the type is created
 * with 0 rather than 6 as its third constructor argument, and get() fills its members once under
 * the global type-init lock.
 */
package ballerina.ai.constants.tuple_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTupleType;

import java.util.ArrayList;
import java.util.List;

import static io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK;

public class StringAnyTuple {

	private static volatile boolean initialized;
	private static volatile boolean initializing;
	public static final BTupleType tupleType = new BTupleType("", AiModule.aiModule, 0, false, false);

	private StringAnyTuple() {
	}

	public static BTupleType get() {
		if (initialized) {
			return tupleType;
		}

		// Another thread's build in progress does not return here, because that thread holds the
		// lock. This call instead waits at lock() and then finds initialized true.
		if (initializing) {
			if (TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
				return tupleType;
			}
		}

		TYPE_INITIALIZING_GLOBAL_LOCK.lock();
		try {
			if (!initialized) {
				initializing = true;
				BTupleType tupleType = StringAnyTuple.tupleType;
				tupleType.setCyclic(false);
				List<Type> memberTypes = new ArrayList<Type>();
				memberTypes.add(PredefinedTypes.TYPE_STRING);
				memberTypes.add(PredefinedTypes.TYPE_ANY);
				tupleType.setMemberTypes(memberTypes, null);
				TypeInitializer.loadTypeAnnotations();
				initialized = true;
				initializing = false;
			}
		} finally {
			TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
		}
		return tupleType;
	}
}
