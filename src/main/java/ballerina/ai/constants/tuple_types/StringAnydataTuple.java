/*
 * Lazily builds a shared tuple type of string then anydata. get() fills it once under the
 * runtime's global type-init lock and caches it behind a volatile initialized flag.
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

public class StringAnydataTuple {

	private static volatile boolean initialized;
	private static volatile boolean initializing;
	/**
	 * Created at class load with no members, so code that reads this field directly before get()
	 * has run sees an empty tuple.
	 */
	public static final BTupleType tupleType = new BTupleType("", AiModule.aiModule, 6, false, false);

	private StringAnydataTuple() {
	}

	public static BTupleType get() {
		if (initialized) {
			return tupleType;
		}

		if (initializing) {
			if (TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
				return tupleType;
			}
		}

		TYPE_INITIALIZING_GLOBAL_LOCK.lock();
		try {
			if (!initialized) {
				initializing = true;
				BTupleType tupleType = StringAnydataTuple.tupleType;
				tupleType.setCyclic(false);
				List<Type> memberTypes = new ArrayList<Type>();
				memberTypes.add(PredefinedTypes.TYPE_STRING);
				memberTypes.add(PredefinedTypes.TYPE_ANYDATA);
				tupleType.setMemberTypes(memberTypes, null);
				// Annotations are loaded after the members are set and before initialized is
				// raised. A caller on the fast path therefore never gets a tuple that has skipped
				// this step.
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
