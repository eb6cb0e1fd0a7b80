/*
 * Lazily builds the closed runtime record type for a request-body schema: a description, a media
 * type string and a schema typed by JsonSubSchema. Besides the fields, get() attaches an immutable
 * counterpart. That counterpart is an intersection of the RequestBodySchema type reference with
 * readonly, built together with the type from
 * _ballerina_0047ai_00581_0058RequestBodySchema___readonly_.get(). All of this runs under the
 * global type-initialization lock, and loadAnnotations marks the type initialized afterwards.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.JsonSubSchema;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class RequestBodySchema {
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BRecordType type = new BRecordType("RequestBodySchema", "RequestBodySchema", AiModule.aiModule, 1L, true, 6);

    private RequestBodySchema() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.$annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // Re-entry matters here. Building the immutable intersection calls the type-reference
        // RequestBodySchema.get() and the readonly class's get() while this thread holds the lock,
        // so a path back into this get() returns the partial type instead of rebuilding it.
        if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                if (!initialized) {
                    initializing = true;
                    BRecordType type = RequestBodySchema.type;
                    LinkedHashMap fieldsMap = new LinkedHashMap();
                    addFields(fieldsMap);
                    type.setFields(fieldsMap);
                    // The null rest type closes the record. The immutable intersection type is
                    // attached next, before annotations load.
                    type.restFieldType = null;
                    (type).setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[]{ballerina.ai._1.constants.type_ref_types.RequestBodySchema.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058RequestBodySchema___readonly_.get(), 6, true));
                    // Annotations are loaded last, once the fields, rest type and immutable type
                    // are all set, so the type is complete before loadAnnotations marks it
                    // initialized.
                    TypeInitializer.loadTypeAnnotations(RequestBodySchema::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
        }

        return type;
    }

    private static void addFields(LinkedHashMap fieldsMap) {
        fieldsMap.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fieldsMap.put("mediaType", new BField(PredefinedTypes.TYPE_STRING, "mediaType", 274877911041L));
        // schema is the only field here with the 274877907201L flag; description and mediaType
        // share the other value.
        fieldsMap.put("schema", new BField(JsonSubSchema.get(), "schema", 274877907201L));
    }
}
