/*
 * Lazily builds the runtime record type for query-parameter encoding: a style typed by
 * EncodingStyleUnion and a boolean explode flag, both with default values. The first get() fills
 * the fields and then the defaults under the global type-initialization lock, and it leaves the
 * record open to anydata rest fields. It then hands loadAnnotations to the runtime, and that
 * callback sets initialized once annotations are processed.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.EncodingStyleUnion;
import ballerina.ai._1.identifiers.global_vars.QueryParamEncodingExplodeDefault;
import ballerina.ai._1.identifiers.global_vars.QueryParamEncodingStyleDefault;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class QueryParamEncoding {
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    /**
     * The boolean argument is false here, matching the anydata rest field type set in get(); the
     * closed records in this package pass true with a null rest type.
     */
    public static final BRecordType type = new BRecordType("QueryParamEncoding", "QueryParamEncoding", AiModule.aiModule, 0L, false, 6);

    private QueryParamEncoding() {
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
        // Locking is skipped only when this same thread is already mid-build, so a re-entry
        // through EncodingStyleUnion.get() sees the partly filled type rather than deadlocking or
        // starting again.
        if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                if (!initialized) {
                    initializing = true;
                    BRecordType type = QueryParamEncoding.type;
                    LinkedHashMap fieldsMap = new LinkedHashMap();
                    addFields(fieldsMap);
                    type.setFields(fieldsMap);
                    // Defaults are set after the fields so that each key, explode and style, names
                    // a field already placed in fieldsMap. Each value is a function object taken
                    // from a global holder, not a literal.
                    LinkedHashMap defaultsMap = new LinkedHashMap();
                    addDefaultValues(defaultsMap);
                    type.setDefaultValues(defaultsMap);
                    type.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                    TypeInitializer.loadTypeAnnotations(QueryParamEncoding::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
        }

        return type;
    }

    private static void addFields(LinkedHashMap fieldsMap) {
        fieldsMap.put("style", new BField(EncodingStyleUnion.get(), "style", 274877906945L));
        fieldsMap.put("explode", new BField(PredefinedTypes.TYPE_BOOLEAN, "explode", 274877906945L));
    }

    /**
     * The insertion order here differs from the order in addFields, but both maps are keyed by
     * field name.
     */
    private static void addDefaultValues(LinkedHashMap defaultsMap) {
        defaultsMap.put("explode", QueryParamEncodingExplodeDefault.function);
        defaultsMap.put("style", QueryParamEncodingStyleDefault.function);
    }
}
