/*
 * Lazily builds the runtime record type with a type field fixed to ImageConstant.value, a content
 * field of UrlOrArrayUnion, a metadata field typed by Metadata, and a default for type. get() does
 * the setup once under TypeInitializer's global lock. The initializing flag lets the building
 * thread re-enter get() and receive the unfinished instance. loadAnnotations applies the
 * annotation data and then sets initialized.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.ImageConstant;
import ballerina.ai.constants.union_types.UrlOrArrayUnion;
import ballerina.ai._1.identifiers.global_vars.$ImageDocument_$r$ImageDocument$r$type;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ImageDocument {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * One shared instance for the lifetime of the class; get() fills it in place rather than
     * replacing it.
     */
    public static final BRecordType recordType = new BRecordType("ImageDocument", "ImageDocument", AiModule.aiModule, 1L, true, 6);;


    private ImageDocument() {
    }

    public static void loadAnnotations(){
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            if (initialized) {
                return recordType;
            }

            // Marked before any field type getter runs, so a call back into get() on this thread
            // stops at the re-entry check rather than rebuilding.
            initializing = true;

            BRecordType recordType = ImageDocument.recordType;
            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);

            recordType.setFields(fields);

            LinkedHashMap defaultValues = new LinkedHashMap<>();
            addDefaultValues(defaultValues);

            recordType.setDefaultValues(defaultValues);
            // Cleared after fields and defaults are in place, leaving the record with no rest
            // field type.
            recordType.restFieldType = null;

            // loadAnnotations marks the type as initialized once annotations are processed
            TypeInitializer.loadTypeAnnotations(ImageDocument::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields){
        // Only ImageConstant.value is put into the set, so the finite type for type admits exactly
        // that one value.
        Set<Object> type$values = new LinkedHashSet<>();
        type$values.add(ImageConstant.value);
        fields.put("type", new BField( new BFiniteType("", "", type$values, 6), "type", 274877906977L));
        fields.put("content", new BField(UrlOrArrayUnion.get(), "content", 274877907201L));
        fields.put("metadata", new BField(ballerina.ai._1.constants.type_ref_types.Metadata.get(), "metadata", 274877911041L));
    }
    private static void addDefaultValues(LinkedHashMap defaultValues){
        // The default for type is the function value object from
        // $ImageDocument_$r$ImageDocument$r$type, keyed by field name.
        defaultValues.put("type", $ImageDocument_$r$ImageDocument$r$type.functionValue);
    }

}
