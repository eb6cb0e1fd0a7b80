/*
 * Builds the runtime record type for TextDocument once, on first demand. get() fills the shared
 * recordType with three fields and a default for the type field, and leaves the rest field type
 * null. It does this under the runtime's global type-initializing lock, then hands annotation
 * loading to the runtime callback. The type field is narrowed to a finite type that holds the
 * single value TextKey.value. The metadata field resolves the Metadata type reference while the
 * fields are built.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.TextKey;
import ballerina.ai._1.identifiers.global_vars.$TextDocument_$r$TextDocument$r$type;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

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

public class TextDocument {

    /**
     * Set only inside loadAnnotations; once true, get() returns at once without touching the lock.
     */
    private static volatile boolean loaded;
    /**
     * Raised when the build starts and cleared in loadAnnotations; together with lock ownership it
     * tells get() that the current thread is mid-build.
     */
    private static volatile boolean loading;

    public static final BRecordType recordType = new BRecordType("TextDocument", "TextDocument", AiModule.aiModule, 1l, true, 6);

    private TextDocument() {}

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        loaded = true;
        loading = false;
    }

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        } else if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // A call back into get() from the same thread during the build gets the partly filled
            // type instead of running the build again on the reentrant lock.
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock, so a thread that waited while another finished the
            // build does not redo it.
            if (!loaded) {
                loading = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                LinkedHashMap defaultValues = new LinkedHashMap<>();
                addDefaultValues(defaultValues);
                recordType.setDefaultValues(defaultValues);
                recordType.restFieldType = null;
                // loaded turns true only inside this callback, so until the runtime runs it, later
                // get() calls still take the lock path.
                TypeInitializer.loadTypeAnnotations(() -> loadAnnotations());
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        Set<Object> typeValues = new LinkedHashSet<>();
        typeValues.add(TextKey.value);
        // The finite type's value set has exactly one entry, so a type value other than
        // TextKey.value does not belong to this field's type.
        fields.put("type", new BField(new BFiniteType("", "",
                typeValues, 6), "type", 274877906977L));
        fields.put("content", new BField(PredefinedTypes.TYPE_STRING, "content", 274877907201L));
        fields.put("metadata", new BField(ballerina.ai._1.constants.type_ref_types.Metadata.get(), "metadata", 274877911041L));
    }

    private static void addDefaultValues(LinkedHashMap defaultValues) {
        // The default for type comes from $TextDocument_$r$TextDocument$r$type.functionValue,
        // keyed by the field name.
        defaultValues.put("type", $TextDocument_$r$TextDocument$r$type.functionValue);
    }
}
