/*
 * Describes, for the Ballerina runtime, the read-only record type of a chat function message with
 * fields role, content, name and id. The BRecordType object exists as soon as the class loads but
 * starts with no fields. get fills them in and processes annotations once, under the runtime's
 * global type-initializing lock. After that, calls return the cached object without locking.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.FunctionKey;
import ballerina.ai.constants.union_types.StringOrNullType;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Runtime record type of {@code (ballerina/ai:1:ChatFunctionMessage & readonly)}.<br>
 * Its fields are set up lazily on the first call to {@link #get()}.
 */
public class _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_ {

	/**
	 * Becomes true only inside loadAnnotations, so every get call takes the lock until annotations
	 * have been processed.
	 */
	private static volatile boolean initialized = false;
	private static volatile boolean initializing = false;

	public static final BRecordType recordType = new BRecordType("(ballerina/ai:1:ChatFunctionMessage & readonly)",
			"(ballerina/ai:1:ChatFunctionMessage & readonly)", AiModule.aiModule, 33L, true, 6);

	private _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_() {
	}

	public static void loadAnnotations() {
		AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
		initialized = true;
		initializing = false;
	}

	public static BRecordType get() {
		if (initialized) {
			return recordType;
		} else if (initializing) {
			// Check whether the initializing thread is the current thread
			if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
				// Without this early return, a nested call on the thread that is building the
				// fields would pass the !initialized check again and start the build a second
				// time.
				return recordType;
			}
		}
		TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
		try {
			if (!initialized) {
				initializing = true;
				BRecordType recordType = _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.recordType;
				LinkedHashMap<String, Field> fieldMap = new LinkedHashMap<>();
				addFields(fieldMap);
				recordType.setFields(fieldMap);
				recordType.restFieldType = null;
				TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_::loadAnnotations);
			}
		} finally {
			TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
		}
		return recordType;
	}

	private static void addFields(LinkedHashMap<String, Field> fieldMap) {

		Set<Object> roleValues = new LinkedHashSet<>();
		roleValues.add(FunctionKey.value);
		// The value set holds only FunctionKey.value, so role accepts exactly that one constant.
		BFiniteType finiteType = new BFiniteType("$anonType$FUNCTION$_0", "FUNCTION", roleValues, 6);
		fieldMap.put("role", new BField(finiteType, "role", 274877907233L));
		// content takes the union from StringOrNullType rather than the plain string type used by
		// name and id.
		fieldMap.put("content", new BField(StringOrNullType.get(), "content", 274877906977L));
		fieldMap.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877907233L));
		fieldMap.put("id", new BField(PredefinedTypes.TYPE_STRING, "id", 274877911073L));

	}
}
