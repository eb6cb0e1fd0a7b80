/*
 * Builds, on first get(), another string-then-anydata tuple type. It is a separate object from
 * StringAnydataTuple's, and its members are filled once under the global type-init lock.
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

public class StringAnydataTupleB {

	private static volatile boolean initialized;
	private static volatile boolean initializing;
	public static final BTupleType tupleType = new BTupleType("", AiModule.aiModule, 6, false, false);

	private StringAnydataTupleB() {
	}

	public static BTupleType get() {
		// Read without the lock. The volatile write to this flag comes after the members are set,
		// so a thread that sees true also sees them.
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
			// Rechecked under the lock because a thread that waited at lock() may find another
			// thread has already finished the build.
			if (!initialized) {
				initializing = true;
				BTupleType tupleType = StringAnydataTupleB.tupleType;
				tupleType.setCyclic(false);
				List<Type> memberTypes = new ArrayList<Type>();
				memberTypes.add(PredefinedTypes.TYPE_STRING);
				memberTypes.add(PredefinedTypes.TYPE_ANYDATA);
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
