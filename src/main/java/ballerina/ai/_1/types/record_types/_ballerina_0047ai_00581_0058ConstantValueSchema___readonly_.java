/*
 * Defines the runtime record type for a read-only constant-value schema, a record with the single
 * field const. get follows the same lazy pattern as the other record types here. It creates the
 * empty record at class load, fills its field and annotations once under TypeInitializer's global
 * lock, then serves the cached object.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Runtime record type of {@code (ballerina/ai:1:ConstantValueSchema & readonly)}.<br>
 * Its fields are set up lazily on the first call to {@link #get()}.
 */
public class _ballerina_0047ai_00581_0058ConstantValueSchema___readonly_ {

	/**
	 * Flipped to true by loadAnnotations; until then each get call either returns early on the
	 * initializing thread or takes the lock.
	 */
	private static volatile boolean initialized = false;
	private static volatile boolean initializing = false;

	public static final BRecordType recordType = new BRecordType("(ballerina/ai:1:ConstantValueSchema & readonly)",
			"(ballerina/ai:1:ConstantValueSchema & readonly)", AiModule.aiModule, 33L, true, 6);

	private _ballerina_0047ai_00581_0058ConstantValueSchema___readonly_() {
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
				// Without this return, a nested call on the initializing thread would pass the
				// !initialized check again and start a second build of the same record.
				return recordType;
			}
		}
		TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
		try {
			if (!initialized) {
				initializing = true;
				BRecordType recordType = _ballerina_0047ai_00581_0058ConstantValueSchema___readonly_.recordType;
				LinkedHashMap<String, Field> fieldMap = new LinkedHashMap<>();
				addFields(fieldMap);
				recordType.setFields(fieldMap);
				recordType.restFieldType = null;
				TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058ConstantValueSchema___readonly_::loadAnnotations);
			}
		} finally {
			TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
		}
		return recordType;
	}

	private static void addFields(LinkedHashMap<String, Field> fieldMap) {

		// const takes any read-only JSON value. It is built as json intersected with readonly,
		// with the predefined read-only JSON type as its effective type.
		fieldMap.put("const",
				new BField(new BIntersectionType("", AiModule.aiModule,
						new Type[] { PredefinedTypes.TYPE_JSON, PredefinedTypes.TYPE_READONLY },
						(IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_JSON, 7, true), "const",
						274877907233L));

	}
}
