/*
 * Builds the runtime record type of a closed message record with a role, a content and an optional
 * name, and runs the setup once on the first call to get(). With the global type lock held,
 * addFields fills an insertion-ordered map, the rest field type is cleared, and an immutable form
 * is linked by intersecting the record with readonly. The type initializer then receives
 * loadAnnotations, which processes the annotations and flips the flags. After that, each later
 * call returns the finished record from the fast path.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.UserRoleConstant;
import ballerina.ai.constants.union_types.StringOrPromptType;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Runtime record type of a user message kept in memory: role fixed to "user", string or prompt
 * content, optional name.
 */
public class $anonType$MemoryChatUserMessage$_0 {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BRecordType recordType = new BRecordType("record {| \"user\" role; (string|ballerina/ai:1.11.2:Prompt) content; string name?; |}", "$anonType$MemoryChatUserMessage$_0", AiModule.aiModule, 2048L, true, 0);

    private $anonType$MemoryChatUserMessage$_0() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }
    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // Lets the thread that is running setup, and holds the lock, get the record back as it is
        // instead of re-running setup through the reentrant lock.
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BRecordType recordTypeRef = recordType;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                // addFields runs against a fresh local map, which is handed to the record only
                // once role, content and name are all in it.
                addFields(fields);
                recordTypeRef.setFields(fields);
                recordTypeRef.restFieldType = null; // closed record: no rest field
                // The immutable form is this record intersected with readonly, backed by
                // _ballerina_0047ai_00581_0058$anonType$MemoryChatUserMessage$_0___readonly_.
                recordTypeRef.setImmutableType(new BIntersectionType("", AiModule.aiModule,
                        new Type[]{recordTypeRef, PredefinedTypes.TYPE_READONLY},
                        _ballerina_0047ai_00581_0058$anonType$MemoryChatUserMessage$_0___readonly_.get(), 6, true));
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations($anonType$MemoryChatUserMessage$_0::loadAnnotations);
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }
    private static void addFields(LinkedHashMap<String, Field> fields) {
        // The set holds the single value UserRoleConstant.value, so the role field's finite type
        // matches that value and no other.
        Set<Object> roleValues = new LinkedHashSet<>();
        roleValues.add(UserRoleConstant.value);
        fields.put("role", new BField(new BFiniteType("$anonType$USER$_0", "USER", roleValues, 6), "role", 274877907201L));
        fields.put("content", new BField(StringOrPromptType.get(), "content", 274877907201L));
        // Insertion order in the LinkedHashMap makes name the last field, after role and content.
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877911041L));
    }
}
