/*
 * Lazily builds a shared tuple type of int then decimal in the AI module. get() returns the single
 * instance, filling its members once under the runtime's global type-init lock.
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

public class IntDecimalTuple {

	private static volatile boolean initialized;
	private static volatile boolean initializing;
	public static final BTupleType tupleType = new BTupleType("", AiModule.aiModule, 6, false, false);

	private IntDecimalTuple() {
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
				// The local name shadows the static field but refers to the same object. Members
				// set below therefore land on the shared instance, which earlier callers may
				// already hold.
				BTupleType tupleType = IntDecimalTuple.tupleType;
				tupleType.setCyclic(false);
				List<Type> memberTypes = new ArrayList<Type>();
				memberTypes.add(PredefinedTypes.TYPE_INT);
				memberTypes.add(PredefinedTypes.TYPE_DECIMAL);
				tupleType.setMemberTypes(memberTypes, null);
				TypeInitializer.loadTypeAnnotations();
				initialized = true;
				// initialized is raised before initializing is cleared, so once the build ends no
				// caller sees both flags false.
				initializing = false;
			}
		} finally {
			TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
		}
		return tupleType;
	}
}
