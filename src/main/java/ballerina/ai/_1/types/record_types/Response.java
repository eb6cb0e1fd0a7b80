/*
 * Lazily builds the open runtime record type for a response: a description, a headers map with
 * values typed by HeaderReferenceUnion, a content map of MediaType values, and a $ref field typed
 * never. The first get() fills these under the global type-initialization lock and allows anydata
 * rest fields. loadAnnotations is registered as the callback that processes annotation data and
 * sets initialized.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.HeaderReferenceUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Response {
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BRecordType type = new BRecordType("Response", "Response", AiModule.aiModule, 1L, false, 6);

    private Response() {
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
        // Only the thread already building this type avoids the lock. Every other caller that sees
        // initialized false waits for the lock and then re-checks.
        if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                if (!initialized) {
                    initializing = true;
                    BRecordType type = Response.type;
                    LinkedHashMap fieldsMap = new LinkedHashMap();
                    addFields(fieldsMap);
                    type.setFields(fieldsMap);
                    // Anydata rest fields let values carry keys beyond the four declared fields.
                    type.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                    TypeInitializer.loadTypeAnnotations(Response::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
        }

        return type;
    }

    private static void addFields(LinkedHashMap fieldsMap) {
        fieldsMap.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        // headers and content each get their own new map type on this pass, and the headers union
        // is resolved through HeaderReferenceUnion.get() while the lock is held.
        fieldsMap.put("headers", new BField(new BMapType(HeaderReferenceUnion.get(), false), "headers", 274877911041L));
        fieldsMap.put("content", new BField(new BMapType(ballerina.ai._1.constants.type_ref_types.MediaType.get(), false), "content", 274877911041L));
        // The never type has no values, so no value can be stored under the declared $ref field,
        // even though undeclared keys fall under the open anydata rest type.
        fieldsMap.put("$ref", new BField(PredefinedTypes.TYPE_NEVER, "$ref", 274877911041L));
    }
}
