/*
 * Lazily builds the ai module's Encoding record type under the global type-initializing lock. It
 * has four fields, style, explode, contentType and headers, and anydata as its rest field type.
 * The annotations load last, and only then is initialized set.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.HeaderOrReferenceType;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Encoding {

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    public static final BRecordType recordType = new BRecordType("Encoding", "Encoding", AiModule.aiModule, 1L, false, 6);

    private Encoding() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // Lets a nested call on the building thread return the partial type instead of restarting
        // the build.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                // The anydata rest field leaves the record open to further fields of anydata type;
                // this record sets no immutable form.
                recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                TypeInitializer.loadTypeAnnotations(Encoding::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // All four fields carry 274877911041L, the same flag value that proxy in ConnectionConfig
        // and mapping in Discriminator carry.
        fields.put("style", new BField(PredefinedTypes.TYPE_STRING, "style", 274877911041L));
        fields.put("explode", new BField(PredefinedTypes.TYPE_BOOLEAN, "explode", 274877911041L));
        fields.put("contentType", new BField(PredefinedTypes.TYPE_STRING, "contentType", 274877911041L));
        // headers is a map whose member type is the HeaderOrReferenceType union, resolved through
        // its get() during this build.
        fields.put("headers", new BField(new BMapType(HeaderOrReferenceType.get(), false), "headers", 274877911041L));
    }
}
