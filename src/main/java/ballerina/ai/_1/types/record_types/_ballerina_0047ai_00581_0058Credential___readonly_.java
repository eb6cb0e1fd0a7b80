/*
 * Registers with the runtime the read-only credential record type, whose two string fields are id
 * and secret. get builds those fields and processes annotations once under TypeInitializer's
 * global lock. It uses the initializing and initialized flags to choose between returning the
 * cached record, returning it early on the thread already building it, or waiting for the lock.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Runtime record type of {@code (ballerina/ai:1:Credential & readonly)}.<br>
 * Its fields are set up lazily on the first call to {@link #get()}.
 */
public class _ballerina_0047ai_00581_0058Credential___readonly_ {

	private static volatile boolean initialized = false;
	private static volatile boolean initializing = false;

	public static final BRecordType recordType = new BRecordType("(ballerina/ai:1:Credential & readonly)",
			"(ballerina/ai:1:Credential & readonly)", AiModule.aiModule, 33L, true, 6);

	private _ballerina_0047ai_00581_0058Credential___readonly_() {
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
			// Re-tested under the lock so that two threads racing past the unlocked checks build
			// the fields only once.
			if (!initialized) {
				initializing = true;
				BRecordType recordType = _ballerina_0047ai_00581_0058Credential___readonly_.recordType;
				LinkedHashMap<String, Field> fieldMap = new LinkedHashMap<>();
				addFields(fieldMap);
				recordType.setFields(fieldMap);
				recordType.restFieldType = null;
				TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058Credential___readonly_::loadAnnotations);
			}
		} finally {
			// Unlocking in finally releases the lock even if building the fields throws. In that
			// case initialized stays false, so a later call rebuilds.
			TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
		}
		return recordType;
	}

	private static void addFields(LinkedHashMap<String, Field> fieldMap) {

		fieldMap.put("id", new BField(PredefinedTypes.TYPE_STRING, "id", 274877907233L));
		// Both fields use the predefined string type and the same flag value.
		fieldMap.put("secret", new BField(PredefinedTypes.TYPE_STRING, "secret", 274877907233L));

	}
}
