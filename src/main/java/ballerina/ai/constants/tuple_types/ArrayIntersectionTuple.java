/*
 * Lazily builds a shared tuple of a string array and an anydata array, then links it to its
 * readonly form. After the members are set, the immutable type becomes an intersection of this
 * tuple and readonly whose effective type is the tuple from ArrayIntersectionPairTuple.get().
 * Building this tuple therefore also builds that one under the same global lock.
 */
package ballerina.ai.constants.tuple_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BTupleType;

import java.util.ArrayList;
import java.util.List;

import static io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK;

public class ArrayIntersectionTuple {

	private static volatile boolean initialized;
	private static volatile boolean initializing;
	public static final BTupleType tupleType = new BTupleType("", AiModule.aiModule, 6, false, false);

	private ArrayIntersectionTuple() {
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
				BTupleType tupleType = ArrayIntersectionTuple.tupleType;
				tupleType.setCyclic(false);
				List<Type> memberTypes = new ArrayList<Type>();
				memberTypes.add(ballerina.ai.constants.array_types.StringArray.arrayType);
				memberTypes.add(ballerina.ai.constants.array_types.AnydataArray.arrayType);
				tupleType.setMemberTypes(memberTypes, null);
				// The inner get() runs while initializing is true and this thread holds the lock,
				// so it returns this same instance at the early exit. Without that exit, the
				// nested call would try to lock and build again.
				tupleType.setImmutableType(
						new BIntersectionType("", AiModule.aiModule, new Type[] { get(), PredefinedTypes.TYPE_READONLY },
								(IntersectableReferenceType) ArrayIntersectionPairTuple.get(), 6, true));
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
