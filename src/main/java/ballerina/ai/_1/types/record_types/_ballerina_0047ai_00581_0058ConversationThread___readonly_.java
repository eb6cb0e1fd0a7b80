/*
 * Gives the runtime the read-only record type for a conversation thread: a string id and
 * description plus a read-only list of traces. The static record object is filled on the first get
 * call while TypeInitializer's global lock is held. Annotations are then processed through a
 * loadAnnotations callback that also marks the type initialized, and later calls skip the lock.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.ReadonlyTraceListArray;
import ballerina.ai.constants.array_types.TraceArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Runtime record type of {@code (ballerina/ai:1:ConversationThread & readonly)}.<br>
 * Its fields are set up lazily on the first call to {@link #get()}.
 */
public class _ballerina_0047ai_00581_0058ConversationThread___readonly_ {

	private static volatile boolean initialized = false;
	private static volatile boolean initializing = false;

	public static final BRecordType recordType = new BRecordType("(ballerina/ai:1:ConversationThread & readonly)",
			"(ballerina/ai:1:ConversationThread & readonly)", AiModule.aiModule, 33L, true, 0);

	private _ballerina_0047ai_00581_0058ConversationThread___readonly_() {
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
				return recordType;
			}
		}
		// Reached on first use, or while another thread is building the record; in that second
		// case this call blocks here until that thread releases the lock.
		TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
		try {
			if (!initialized) {
				initializing = true;
				// The local recordType shadows the static field but refers to the same object, so
				// setFields updates the shared instance.
				BRecordType recordType = _ballerina_0047ai_00581_0058ConversationThread___readonly_.recordType;
				LinkedHashMap<String, Field> fieldMap = new LinkedHashMap<>();
				addFields(fieldMap);
				recordType.setFields(fieldMap);
				recordType.restFieldType = null;
				TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058ConversationThread___readonly_::loadAnnotations);
			}
		} finally {
			TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
		}
		return recordType;
	}

	private static void addFields(LinkedHashMap<String, Field> fieldMap) {

		// id and description are plain strings, added first so they come before traces in the
		// field map.
		fieldMap.put("id", new BField(PredefinedTypes.TYPE_STRING, "id", 274877907233L));
		fieldMap.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877907233L));
		// traces is the intersection of TraceArray's array type with readonly, using
		// ReadonlyTraceListArray's array type as the effective type.
		fieldMap.put("traces", new BField(new BIntersectionType("", AiModule.aiModule,
				new Type[] { TraceArray.arrayType, PredefinedTypes.TYPE_READONLY },
				ReadonlyTraceListArray.arrayType, 0, true), "traces", 274877907233L));

	}
}
