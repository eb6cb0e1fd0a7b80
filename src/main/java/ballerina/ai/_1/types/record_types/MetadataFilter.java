/*
 * Builds the runtime record type MetadataFilter with key, operator and value fields. A shared
 * BRecordType is created up front and populated on the first get() under TypeInitializer's global
 * lock; the type is marked initialized only when loadAnnotations runs. Besides fields, it
 * registers a default for operator, sets no rest field type and attaches a read-only intersection
 * type.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MetadataFilterOperatorType;
import ballerina.ai._1.identifiers.global_vars.$MetadataFilter_$r$MetadataFilter$r$operator;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class MetadataFilter {
    private MetadataFilter() {
    }

    public static final BRecordType recordType = new BRecordType("MetadataFilter", "MetadataFilter",
            AiModule.aiModule, 1L, true, 6);
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * operator is the only field with a different flag value and the only one given a default
     * below; its type comes from MetadataFilterOperatorType.get().
     */
    private static void addFields(LinkedHashMap map) {
        {
            map.put("key", new BField(PredefinedTypes.TYPE_STRING, "key", 274877907201L));
        }
        {
            map.put("operator", new BField(MetadataFilterOperatorType.get(), "operator", 274877906945L));
        }
        {
            map.put("value", new BField(PredefinedTypes.TYPE_JSON, "value", 274877907201L));
        }
    }

    /**
     * Keyed by field name, the value is the function object from the global var class, which the
     * record uses to produce operator when a value leaves it out.
     */
    private static void addDefaultValues(LinkedHashMap map) {
        map.put("operator", $MetadataFilter_$r$MetadataFilter$r$operator.function);
    }

    public static void loadAnnotations() {
        // Flags are flipped only after annotation processing, so until then other threads still go
        // through the lock.
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // A nested get() on the building thread lands here and receives the unfinished type
        // instead of recursing.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-checked under the lock because another thread may have completed setup while this
            // one waited.
            if (!initialized) {
                initializing = true;
                {
                    LinkedHashMap map = new LinkedHashMap<>();
                    addFields(map);
                    recordType.setFields(map);
                    // Defaults are attached before the annotation step, so any thread that sees
                    // initialized also sees them.
                    LinkedHashMap defaultValues = new LinkedHashMap<>();
                    addDefaultValues(defaultValues);
                    recordType.setDefaultValues(defaultValues);
                    // With no rest field type, a MetadataFilter describes no fields beyond key,
                    // operator and value.
                    recordType.restFieldType = null;
                    // Pairs the MetadataFilter type reference with readonly to give the type used
                    // for immutable values.
                    recordType.setImmutableType(
                            new BIntersectionType("", AiModule.aiModule, new Type[]{ballerina.ai._1.constants.type_ref_types.MetadataFilter.get(), PredefinedTypes.TYPE_READONLY},
                                    _ballerina_0047ai_00581_0058MetadataFilter___readonly_.get(), 6, true));
                }
                TypeInitializer.loadTypeAnnotations(MetadataFilter::loadAnnotations);
            }
        } finally {
            // Unlocking in finally keeps the global lock from staying held if building throws.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

}
