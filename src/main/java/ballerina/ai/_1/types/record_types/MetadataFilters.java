/*
 * Builds the runtime record type MetadataFilters, which groups a filters array with a condition
 * field. The BRecordType object exists from class load; its fields, the default for condition, a
 * null rest field type and a read-only intersection type are attached on the first get() under
 * TypeInitializer's global lock. The type is treated as ready only once loadAnnotations has run,
 * which sets initialized and clears initializing.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.MetadataFilterUnionArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MetadataFilterConditionType;
import ballerina.ai._1.identifiers.global_vars.$MetadataFilters_$r$MetadataFilters$r$condition;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class MetadataFilters {
    private MetadataFilters() {
    }

    public static final BRecordType recordType = new BRecordType("MetadataFilters", "MetadataFilters",
            AiModule.aiModule, 1L, true, 6);
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * filters is typed by MetadataFilterUnionArray.arrayType and condition by
     * MetadataFilterConditionType.get(); condition carries the flag value used for fields given a
     * default, filters does not.
     */
    private static void addFields(LinkedHashMap map) {
        {
            map.put("filters", new BField(MetadataFilterUnionArray.arrayType, "filters", 274877907201L));
        }
        {
            map.put("condition", new BField(MetadataFilterConditionType.get(), "condition", 274877906945L));
        }
    }

    /**
     * Supplies condition from the global var's function object when a value omits it.
     */
    private static void addDefaultValues(LinkedHashMap map) {
        map.put("condition", $MetadataFilters_$r$MetadataFilters$r$condition.function);
    }

    public static void loadAnnotations() {
        // Annotation processing comes before the flag updates, so initialized is never true for a
        // type whose annotations are still pending.
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // Lets a recursive request on the thread already building this type return it unfinished.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Second check under the lock, covering a thread that finished setup while this one
            // waited.
            if (!initialized) {
                initializing = true;
                {
                    LinkedHashMap map = new LinkedHashMap<>();
                    addFields(map);
                    recordType.setFields(map);
                    LinkedHashMap defaultValues = new LinkedHashMap<>();
                    addDefaultValues(defaultValues);
                    recordType.setDefaultValues(defaultValues);
                    // No rest field type, so only filters and condition are described.
                    recordType.restFieldType = null;
                    // The immutable counterpart intersects the MetadataFilters type reference with
                    // readonly.
                    recordType.setImmutableType(
                            new BIntersectionType("", AiModule.aiModule, new Type[]{ballerina.ai._1.constants.type_ref_types.MetadataFilters.get(), PredefinedTypes.TYPE_READONLY},
                                    _ballerina_0047ai_00581_0058MetadataFilters___readonly_.get(), 6, true));
                }
                TypeInitializer.loadTypeAnnotations(MetadataFilters::loadAnnotations);
            }
        } finally {
            // Always unlocks, even if building fails partway.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

}
