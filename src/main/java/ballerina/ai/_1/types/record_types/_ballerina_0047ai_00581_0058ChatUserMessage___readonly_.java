/*
 * Sets up the runtime record type for a read-only chat user message, whose fields are role,
 * content and name. Nothing is built at class load except the empty record object. The first get
 * call takes the global type-initializing lock, adds the fields, clears the rest field type and
 * hands annotation processing to the runtime. Once loadAnnotations has marked the type
 * initialized, get returns the cached object directly.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.UserRoleConstant;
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
 * Runtime record type of {@code (ballerina/ai:1:ChatUserMessage & readonly)}.<br>
 * Its fields are set up lazily on the first call to {@link #get()}.
 */
public class _ballerina_0047ai_00581_0058ChatUserMessage___readonly_ {

	private static volatile boolean initialized = false;
	/**
	 * True from the moment get starts adding fields until loadAnnotations finishes; it lets a
	 * nested call on the same thread return early.
	 */
	private static volatile boolean initializing = false;

	public static final BRecordType recordType = new BRecordType("(ballerina/ai:1:ChatUserMessage & readonly)",
			"(ballerina/ai:1:ChatUserMessage & readonly)", AiModule.aiModule, 33L, true, 0);

	private _ballerina_0047ai_00581_0058ChatUserMessage___readonly_() {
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
				// Only the lock holder may see the partly built record; any other thread falls
				// through and waits on the lock.
				return recordType;
			}
		}
		TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
		try {
			if (!initialized) {
				initializing = true;
				BRecordType recordType = _ballerina_0047ai_00581_0058ChatUserMessage___readonly_.recordType;
				LinkedHashMap<String, Field> fieldMap = new LinkedHashMap<>();
				addFields(fieldMap);
				recordType.setFields(fieldMap);
				recordType.restFieldType = null;
				TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058ChatUserMessage___readonly_::loadAnnotations);
			}
		} finally {
			TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
		}
		return recordType;
	}

	private static void addFields(LinkedHashMap<String, Field> fieldMap) {

		Set<Object> roleValues = new LinkedHashSet<>();
		roleValues.add(UserRoleConstant.value);
		// The value set is a LinkedHashSet with the single entry UserRoleConstant.value, which
		// makes role a one-value type.
		BFiniteType finiteType = new BFiniteType("$anonType$USER$_0", "USER", roleValues, 6);
		fieldMap.put("role", new BField(finiteType, "role", 274877907233L));
		// Built the same way as content in the system message record: StringOrPromptType
		// intersected with readonly, with StringOrPromptReadonlyType given as the effective type.
		fieldMap.put("content",
				new BField(new BIntersectionType("", AiModule.aiModule,
						new Type[] { StringOrPromptType.get(), PredefinedTypes.TYPE_READONLY },
						StringOrPromptReadonlyType.get(), 0, true), "content",
						274877907233L));
		// name is added last, and LinkedHashMap keeps the insertion order role, content, name in
		// the map handed to setFields.
		fieldMap.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877911073L));

	}
}
