/*
 * Lazily builds one shared two-member tuple type whose members are intersections of a string array
 * with readonly and of an anydata array with readonly, each naming a readonly array type as its
 * effective type. get() fills the single instance in tupleType under the runtime's global
 * type-init lock. The two volatile flags let later callers skip the lock, and let a nested call on
 * the locking thread take the partly built instance.
 */
package ballerina.ai.constants.tuple_types;

import ballerina.ai.constants.array_types.ReadonlyAnydataArray;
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

public class ArrayIntersectionPairTuple {

	private static volatile boolean initialized;
	private static volatile boolean initializing;
	/**
	 * Unlike its siblings here, this tuple gets true as its last constructor argument. It has no
	 * members until get() runs, so read it through get().
	 */
	public static final BTupleType tupleType = new BTupleType("", AiModule.aiModule, 6, false, true);

	private ArrayIntersectionPairTuple() {
	}

	public static BTupleType get() {
		if (initialized) {
			return tupleType;
		}

		if (initializing) {
			// A nested call on the thread that holds the lock gets the instance as it stands,
			// instead of entering the build a second time.
			if (TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
				return tupleType;
			}
		}

		TYPE_INITIALIZING_GLOBAL_LOCK.lock();
		try {
			if (!initialized) {
				initializing = true;
				BTupleType tupleType = ArrayIntersectionPairTuple.tupleType;
				tupleType.setCyclic(false);
				List<Type> memberTypes = new ArrayList<Type>();
				// The cast throws at run time if the readonly array type is not an
				// IntersectableReferenceType.
				memberTypes.add(new BIntersectionType("", AiModule.aiModule,
						new Type[] { ballerina.ai.constants.array_types.StringArray.arrayType,
								PredefinedTypes.TYPE_READONLY },
						(IntersectableReferenceType) ballerina.ai.constants.array_types.ReadonlyStringArray.arrayType,
						6, true));
				memberTypes.add(new BIntersectionType("", AiModule.aiModule,
						new Type[] { ballerina.ai.constants.array_types.AnydataArray.arrayType,
								PredefinedTypes.TYPE_READONLY },
						(IntersectableReferenceType) ReadonlyAnydataArray.arrayType, 6, true));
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
