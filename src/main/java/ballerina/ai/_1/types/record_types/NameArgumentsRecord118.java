/*
 * Sets up, once and on demand, the runtime type of a closed record with fields name (string) and
 * arguments (map<json>), and attaches a readonly intersection type to it. Setup happens inside
 * get() under the global type-initialization lock. The fields go in first, then the immutable
 * type, built from this record and readonly with NameArgumentsRecord118ReadonlyType as its
 * effective type, and then loadAnnotations is queued. ParamsRecord117 uses this type as the type
 * of its params field.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class NameArgumentsRecord118 {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BRecordType recordType = new BRecordType("record {| string name; map<json> arguments; |}", "$anonType$_118", AiModule.aiModule, 2048L, true, 6);

    private NameArgumentsRecord118() {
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
        // Needed because the intersection built below calls get() on this type mid-setup; with
        // initializing true and the lock held by this thread, that call returns here at once.
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BRecordType recordTypeRef = recordType;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordTypeRef.setFields(fields);
                recordTypeRef.restFieldType = null; // closed record: no rest field
                // The intersection's first member is this same record, fetched through the
                // re-entrant get(), and its fields are already installed by this point.
                recordTypeRef.setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[] { get(), io.ballerina.runtime.api.types.PredefinedTypes.TYPE_READONLY } , NameArgumentsRecord118ReadonlyType.get(), 6, true));
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(NameArgumentsRecord118::loadAnnotations);
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }
    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 256L));
        // The map key and the BField name match for each field; insertion order gives name, then
        // arguments.
        fields.put("arguments", new BField(new BMapType(PredefinedTypes.TYPE_JSON, false), "arguments", 256L));
    }
}
