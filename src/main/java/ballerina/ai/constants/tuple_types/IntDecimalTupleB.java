/*
 * Builds, on first get(), a second int-then-decimal tuple type. It is a separate object from
 * IntDecimalTuple's but has the same members, and it is built once under the global type-init
 * lock.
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

public class IntDecimalTupleB {

	private static volatile boolean initialized;
	private static volatile boolean initializing;
	public static final BTupleType tupleType = new BTupleType("", AiModule.aiModule, 6, false, false);

	private IntDecimalTupleB() {
	}

	public static BTupleType get() {
		// This fast path takes no lock. The volatile write of true follows setMemberTypes, so any
		// thread that reads true also sees the finished members.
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
				BTupleType tupleType = IntDecimalTupleB.tupleType;
				tupleType.setCyclic(false);
				List<Type> memberTypes = new ArrayList<Type>();
				memberTypes.add(PredefinedTypes.TYPE_INT);
				memberTypes.add(PredefinedTypes.TYPE_DECIMAL);
				tupleType.setMemberTypes(memberTypes, null);
				TypeInitializer.loadTypeAnnotations();
				initialized = true;
				initializing = false;
			}
		} finally {
			// The lock is released even when the build throws. initialized then stays false, so
			// the next get() on any thread takes the lock and builds again.
			TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
		}
		return tupleType;
	}
}
