/*
 * Builds the runtime record type TextContentPart, whose type field is limited to the single value
 * TextKey.value and whose text field is a string. The first get() call builds the field map and a
 * default for type under the global type-initialising lock, sets no rest field type, and hands
 * loadAnnotations to TypeInitializer. Until loadAnnotations sets loaded, other threads go through
 * the lock and check again.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.TextKey;
import ballerina.ai._1.identifiers.global_vars.TextContentPartTypeDefault;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class TextContentPart {

    private static volatile boolean loaded = false;
    private static volatile boolean initializing = false;

    /**
     * Unlike the other record types in this package, the fourth constructor argument here is 0L
     * rather than 1L.
     */
    public static final BRecordType recordType = new BRecordType("TextContentPart", "TextContentPart", AiModule.aiModule, 0L, true, 6);

    private TextContentPart() {

    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations (AnnotationData.annotationData, recordType);
        loaded = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // re-entrant call while this thread is still initializing the type
            return recordType;
        } else {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // Checked again under the lock so a thread that waited behind a completed build
                // does not replace the field map.
                if (!loaded) {
                    initializing = true;
                    LinkedHashMap fields = new LinkedHashMap();
                    addFields(fields);
                    recordType.setFields(fields);
                    LinkedHashMap defaultValues = new LinkedHashMap();
                    addDefaultValues(defaultValues);
                    recordType.setDefaultValues(defaultValues);
                    recordType.restFieldType = null;
                    TypeInitializer.loadTypeAnnotations(
                        ballerina.ai._1.types.record_types.TextContentPart::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }

            return recordType;
        }

    }

    private static void addFields(LinkedHashMap fields) {
        Set set = new LinkedHashSet();
        set.add(TextKey.value);
        // The single-element set means the type field accepts only TextKey.value. Its flag value
        // matches that of TextChunk's type field.
        fields.put("type", new BField(new BFiniteType("", "", set, 6), "type", 274877906977L));

        // text shares the flag value of TextChunk's content field and has no default.
        fields.put("text", new BField(PredefinedTypes.TYPE_STRING, "text", 274877907201L));


    }

    private static void addDefaultValues(LinkedHashMap defaultValues) {
        // Only type receives a default, supplied by TextContentPartTypeDefault.
        defaultValues.put("type", TextContentPartTypeDefault.functionValue);


    }

}
