/*
 * Lazily builds the runtime type of a closed record with one field, params, typed as the
 * name-and-arguments record from NameArgumentsRecord116, and links it to a readonly intersection.
 * get() calls the nested type's get() while holding the global type-initialization lock, so the
 * inner record's fields are installed before it is wrapped in the params field. Annotation loading
 * is queued last, and that callback is what sets initialized.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ParamsRecord115 {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BRecordType recordType = new BRecordType("record {| record {| string name; map<json> arguments; |} params; |}", "$anonType$_115", AiModule.aiModule, 2048L, true, 6);

    private ParamsRecord115() {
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
                // This get() returns recordType through the initializing check rather than
                // rebuilding the fields.
                recordTypeRef.setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[] { get(), io.ballerina.runtime.api.types.PredefinedTypes.TYPE_READONLY } , ParamsRecord115ReadonlyType.get(), 6, true));
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(ParamsRecord115::loadAnnotations);
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }
    private static void addFields(LinkedHashMap<String, Field> fields) {
        // NameArgumentsRecord116.get() runs on this thread while it already holds the global lock,
        // and the inner type is not yet initializing, so it locks again; this relies on the lock
        // letting its holder acquire it a second time.
        fields.put("params", new BField(NameArgumentsRecord116.get(), "params", 256L));
    }
}
