/*
 * Describes the readonly form of a metadata filter group: a closed record holding a readonly array
 * of filters and a condition. Field building happens once inside get() under TypeInitializer's
 * global lock. After that, TypeInitializer is handed loadAnnotations. Only that method sets
 * initialized, which lets later calls take the lock-free path.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.MetadataFilterUnionArray;
import ballerina.ai.constants.array_types.ReadonlyMetadataFilterUnionArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MetadataFilterConditionType;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058MetadataFilters___readonly_ {
    /**
     * Read without the lock on the fast path; volatile makes a write by the building thread
     * visible to other threads.
     */
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    public static final BRecordType type;

    private _ballerina_0047ai_00581_0058MetadataFilters___readonly_() {
    }

    static {
        type = new BRecordType("(ballerina/ai:1:MetadataFilters & readonly)", "(ballerina/ai:1:MetadataFilters & readonly)", AiModule.aiModule, 33L, true, 6);
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // Reached when a getter called from addFields comes back to this class on the same thread;
        // the caller then gets the record before its fields are set.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                // Set before addFields, so a nested call through the check above can see it.
                initializing = true;
                {
                    BRecordType recordType = type;
                    LinkedHashMap<String,Field> fields = new LinkedHashMap<String,Field>();
                    addFields(fields);
                    recordType.setFields(fields);
                    recordType.restFieldType = null;
                    // loadAnnotations runs after setFields, so processAnnotations works on a
                    // record that already has both fields.
                    TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058MetadataFilters___readonly_::loadAnnotations);
                }
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap<String,Field> fields) {
        {
            Module module = AiModule.aiModule;
            Type[] memberTypes = new Type[2];
            // filters is the intersection of the filter array type and readonly.
            memberTypes[0] = MetadataFilterUnionArray.arrayType;
            memberTypes[1] = PredefinedTypes.TYPE_READONLY;
            // The filters element type is built from the MetadataFilterUnionArray and ReadonlyMetadataFilterUnionArray
            // constants, and the names of these constants do not describe the filter elements.
            fields.put("filters", new BField(new BIntersectionType("", module, memberTypes, ReadonlyMetadataFilterUnionArray.type, 6, true), "filters", 274877907233L));
        }
        // condition is a plain field type from MetadataFilterConditionType.get(), not intersected
        // with readonly.
        fields.put("condition", new BField(MetadataFilterConditionType.get(), "condition", 274877906977L));
    }
}
