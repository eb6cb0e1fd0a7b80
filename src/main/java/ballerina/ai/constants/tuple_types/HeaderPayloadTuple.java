/*
 * Lazily builds a shared tuple type in the JWT module whose two members come from Header.get() and
 * Payload.get(). It is built once under the runtime's global type-init lock, with a double-checked
 * initialized flag.
 */
package ballerina.ai.constants.tuple_types;

import ballerina.ai.constants.modules.JwtModule;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTupleType;

import java.util.ArrayList;
import java.util.List;

import static io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK;

public class HeaderPayloadTuple {

	private static volatile boolean initialized;
	/**
	 * Set only while the lock is held and the members are being filled in. A caller on the locking
	 * thread that sees it gets the partial instance.
	 */
	private static volatile boolean initializing;
	public static final BTupleType tupleType = new BTupleType("", JwtModule.jwtModule, 6, false, false);

	private HeaderPayloadTuple() {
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
				BTupleType tupleType = HeaderPayloadTuple.tupleType;
				tupleType.setCyclic(false);
				List<Type> memberTypes = new ArrayList<Type>();
				// Both member getters run while this thread holds the lock, so if they take the
				// same lock they nest instead of blocking.
				memberTypes.add(ballerina.jwt._2.constants.type_ref_types.Header.get());
				memberTypes.add(ballerina.jwt._2.constants.type_ref_types.Payload.get());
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
