/*
 * Builds the runtime record type for Header. Its listed fields are required, description,
 * allowEmptyValue, style, explode, schema, content and $ref. Unlike its sibling record classes,
 * Header sets anydata as its rest field type, so values may carry keys beyond those listed. get()
 * runs the lazy, lock-guarded build, and loadAnnotations marks it done.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Schema;
import ballerina.ai.constants.union_types.HeaderStyleType;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Header {
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BRecordType recordType;

    private Header() {}

    static {
        recordType = new BRecordType(
            "Header",
            "Header",
            AiModule.aiModule,
            1L,
            false,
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
            // This is the build branch, reached only while no thread has completed the type.
            // Fields are set before the rest type, and annotations are loaded last.
            if (!initialized) {
                initializing = true;
                BRecordType recordType = Header.recordType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                // With anydata as the rest type, a key not listed below is accepted as long as its
                // value is anydata.
                recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                TypeInitializer.loadTypeAnnotations(Header::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        fields.put("required", new BField(
            PredefinedTypes.TYPE_BOOLEAN, 
            "required", 
            274877911041L
        ));
        fields.put("description", new BField(
            PredefinedTypes.TYPE_STRING, 
            "description", 
            274877911041L
        ));
        fields.put("allowEmptyValue", new BField(
            PredefinedTypes.TYPE_STRING, 
            "allowEmptyValue", 
            274877911041L
        ));
        fields.put("style", new BField(
            HeaderStyleType.get(), 
            "style", 
            274877911041L
        ));
        fields.put("explode", new BField(
            PredefinedTypes.TYPE_BOOLEAN, 
            "explode", 
            274877911041L
        ));
        fields.put("schema", new BField(
            Schema.get(), 
            "schema", 
            274877911041L
        ));
        // A fresh map type is made on each build, constrained to MediaType.get(), so every value
        // in content must be a MediaType.
        fields.put("content", new BField(
            new BMapType(
                ballerina.ai._1.constants.type_ref_types.MediaType.get(),
                false
            ), 
            "content", 
            274877911041L
        ));
        // Typed never, so no value can be stored under "$ref". This holds even though the anydata
        // rest type would otherwise take that key.
        fields.put("$ref", new BField(
            PredefinedTypes.TYPE_NEVER, 
            "$ref", 
            274877911041L
        ));
    }
}
