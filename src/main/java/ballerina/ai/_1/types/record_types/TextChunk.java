/*
 * Builds the runtime record type TextChunk, made of a type field fixed to the single value
 * TextChunkString.text, a string content field and a metadata field. Under the global
 * type-initialising lock, get() creates the field map and a default for type, sets no rest field
 * type, and defers annotation processing to loadAnnotations. loadAnnotations flips loaded, after
 * which later calls skip the lock.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.TextChunkString;
import ballerina.ai._1.identifiers.global_vars.TextChunkTypeDefault;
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

public class TextChunk {

    private static volatile boolean loaded = false;
    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("TextChunk", "TextChunk", AiModule.aiModule, 1L, true, 6);

    private TextChunk() {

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
                // loaded is checked again under the lock so a thread that waited behind a
                // completed build returns the existing type unchanged.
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
                        ballerina.ai._1.types.record_types.TextChunk::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }

            return recordType;
        }

    }

    private static void addFields(LinkedHashMap fields) {
        // The set has one member, so the finite type accepts only TextChunkString.text.
        Set set = new LinkedHashSet();
        set.add(TextChunkString.text);
        // type, content and metadata each carry a different flag value, and only type is paired
        // with a default below.
        fields.put("type", new BField(new BFiniteType("", "", set, 6), "type", 274877906977L));

        fields.put("content", new BField(PredefinedTypes.TYPE_STRING, "content", 274877907201L));

        // metadata takes its type from the Metadata type reference, whose get() runs during this
        // build while initializing is set.
        fields.put("metadata", new BField(ballerina.ai._1.constants.type_ref_types.Metadata.get(), "metadata", 274877911041L));


    }

    private static void addDefaultValues(LinkedHashMap defaultValues) {
        // The default holder for type comes from TextChunkTypeDefault; content and metadata get
        // none.
        defaultValues.put("type", TextChunkTypeDefault.functionValue);


    }

}
