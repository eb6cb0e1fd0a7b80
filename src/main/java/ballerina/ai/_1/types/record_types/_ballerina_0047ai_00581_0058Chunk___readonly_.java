/*
 * Provides the runtime record type for a read-only chunk with fields type, metadata and content.
 * get fills the shared record object once under TypeInitializer's global lock. While doing so it
 * calls the read-only Metadata type's get, so both types are set up in the same locked section on
 * the same thread. Because the lock is reentrant, that nested get can take it again without
 * blocking.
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
 * Runtime record type of {@code (ballerina/ai:1:Chunk & readonly)}.<br>
 * Its fields are set up lazily on the first call to {@link #get()}.
 */
public class _ballerina_0047ai_00581_0058Chunk___readonly_ {

	/**
	 * Read without the lock at the top of get, hence volatile, so a value set by the initializing
	 * thread is visible to other threads.
	 */
	private static volatile boolean initialized = false;
	private static volatile boolean initializing = false;

	public static final BRecordType recordType = new BRecordType("(ballerina/ai:1:Chunk & readonly)",
			"(ballerina/ai:1:Chunk & readonly)", AiModule.aiModule, 33L, true, 6);

	private _ballerina_0047ai_00581_0058Chunk___readonly_() {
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
		TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
		try {
			// If another thread completed setup while this one waited, initialized is now true and
			// the fields are not rebuilt.
			if (!initialized) {
				initializing = true;
				BRecordType recordType = _ballerina_0047ai_00581_0058Chunk___readonly_.recordType;
				LinkedHashMap<String, Field> fieldMap = new LinkedHashMap<>();
				addFields(fieldMap);
				recordType.setFields(fieldMap);
				recordType.restFieldType = null;
				// Annotation processing goes through TypeInitializer with loadAnnotations as
				// callback, and the lock is still held while this call is made.
				TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058Chunk___readonly_::loadAnnotations);
			}
		} finally {
			TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
		}
		return recordType;
	}

	private static void addFields(LinkedHashMap<String, Field> fieldMap) {

		fieldMap.put("type", new BField(PredefinedTypes.TYPE_STRING, "type", 274877907233L));
		// Building this field also runs _ballerina_0047ai_00581_0058Metadata___readonly_.get, so that type is set up while
		// this lock is held.
		fieldMap.put("metadata",
				new BField(new BIntersectionType("", AiModule.aiModule,
						new Type[] { ballerina.ai._1.constants.type_ref_types.Metadata.get(),
								PredefinedTypes.TYPE_READONLY },
						_ballerina_0047ai_00581_0058Metadata___readonly_.get(), 6, true), "metadata",
						274877911073L));
		// content accepts any read-only anydata value: anydata intersected with readonly, with the
		// runtime's predefined read-only anydata type as the effective type.
		fieldMap.put("content",
				new BField(new BIntersectionType("", AiModule.aiModule,
						new Type[] { PredefinedTypes.TYPE_ANYDATA, PredefinedTypes.TYPE_READONLY },
						(IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true), "content",
						274877907233L));

	}
}
