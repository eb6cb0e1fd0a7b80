/*
 * Builds the runtime record type for FileDocument. Its type field is limited to a single constant
 * and defaults to a module value. Its content is an array, URL or file-id union, and its metadata
 * is typed through the Metadata type reference. get() attaches the fields and defaults once under
 * the global type lock, leaves no rest field, and hands annotation loading to TypeInitializer.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.FileConstant;
import ballerina.ai.constants.union_types.ArrayUrlOrFileIdUnion;
import ballerina.ai._1.identifiers.global_vars.FileDocumentType;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class FileDocument {
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BRecordType recordType;

    private FileDocument() {}

    static {
        recordType = new BRecordType(
            "FileDocument",
            "FileDocument",
            AiModule.aiModule,
            1L,
            true,
            6
        );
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
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // This is the only branch that builds. It runs once no thread has finished the type,
            // and it sets fields before defaults so that every default key names an existing
            // field.
            if (!initialized) {
                initializing = true;
                BRecordType recordType = FileDocument.recordType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                LinkedHashMap defaultValues = new LinkedHashMap<>();
                addDefaultValues(defaultValues);
                recordType.setDefaultValues(defaultValues);
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(FileDocument::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        // The set holds only FileConstant.value, so the finite type made from it accepts exactly
        // that one value for the type field. A LinkedHashSet keeps insertion order for that member
        // list.
        Set<Object> typeValues = new LinkedHashSet<>();
        typeValues.add(FileConstant.value);
        fields.put("type", new BField(
            new BFiniteType(
                "",
                "",
                typeValues,
                6
            ), 
            "type", 
            274877906977L
        ));
        fields.put("content", new BField(
            ArrayUrlOrFileIdUnion.get(), 
            "content", 
            274877907201L
        ));
        fields.put("metadata", new BField(
            ballerina.ai._1.constants.type_ref_types.Metadata.get(), 
            "metadata", 
            274877911041L
        ));
    }

    private static void addDefaultValues(LinkedHashMap defaultValues) {
        // Supplies the default for type, the only defaulted field of this record.
        defaultValues.put("type", FileDocumentType.value);
    }
}
