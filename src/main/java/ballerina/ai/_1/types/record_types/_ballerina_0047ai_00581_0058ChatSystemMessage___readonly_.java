/*
 * Holds the runtime record type for a read-only chat system message: a role fixed to one constant,
 * a read-only content field and a string name. The record object is static and shared. get builds
 * its fields in insertion order and has the runtime process its annotations, both once and under
 * TypeInitializer's global lock, so callers on any thread end up with the same fully set up
 * instance.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.SystemRoleString;
import ballerina.ai.constants.union_types.StringOrPromptReadonlyType;
import ballerina.ai.constants.union_types.StringOrPromptType;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Runtime record type of {@code (ballerina/ai:1:ChatSystemMessage & readonly)}.<br>
 * Its fields are set up lazily on the first call to {@link #get()}.
 */
public class _ballerina_0047ai_00581_0058ChatSystemMessage___readonly_ {

	/**
	 * Only loadAnnotations sets this, which is why the lock-free fast path in get opens only after
	 * annotation processing.
	 */
	private static volatile boolean initialized = false;
	private static volatile boolean initializing = false;

	public static final BRecordType recordType = new BRecordType("(ballerina/ai:1:ChatSystemMessage & readonly)",
			"(ballerina/ai:1:ChatSystemMessage & readonly)", AiModule.aiModule, 33L, true, 0);

	private _ballerina_0047ai_00581_0058ChatSystemMessage___readonly_() {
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
			// Checked again after locking, since a thread that waited on the lock may find another
			// thread has already finished setup.
			if (!initialized) {
				initializing = true;
				BRecordType recordType = _ballerina_0047ai_00581_0058ChatSystemMessage___readonly_.recordType;
				LinkedHashMap<String, Field> fieldMap = new LinkedHashMap<>();
				addFields(fieldMap);
				recordType.setFields(fieldMap);
				recordType.restFieldType = null;
				// If building the fields above throws, this line is skipped and the finally block
				// still unlocks. initialized stays false, so a later call takes the lock and
				// rebuilds.
				TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058ChatSystemMessage___readonly_::loadAnnotations);
			}
		} finally {
			TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
		}
		return recordType;
	}

	private static void addFields(LinkedHashMap<String, Field> fieldMap) {

		Set<Object> roleValues = new LinkedHashSet<>();
		roleValues.add(SystemRoleString.value);
		// A finite type over a one-element set, so role can only equal SystemRoleString.value.
		BFiniteType finiteType = new BFiniteType("$anonType$SYSTEM$_0", "SYSTEM", roleValues, 6);
		fieldMap.put("role", new BField(finiteType, "role", 274877907233L));
		// content is the intersection of StringOrPromptType with readonly, and
		// StringOrPromptReadonlyType is passed as its already computed effective type.
		fieldMap.put("content",
				new BField(new BIntersectionType("", AiModule.aiModule,
						new Type[] { StringOrPromptType.get(), PredefinedTypes.TYPE_READONLY },
						StringOrPromptReadonlyType.get(), 0, true), "content",
						274877907233L));
		fieldMap.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877911073L));

	}
}
