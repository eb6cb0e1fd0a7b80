/*
 * Describes the readonly form of a metadata filter as a closed record with a string key, an
 * operator and a readonly json value. The record object exists from class load, and get() fills
 * its fields once under TypeInitializer's global lock. The flags that gate the fast path are
 * changed only by get() and by loadAnnotations, which runs through TypeInitializer after the
 * fields are in place.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MetadataFilterOperatorType;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058MetadataFilter___readonly_ {
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    public static final BRecordType type;

    private _ballerina_0047ai_00581_0058MetadataFilter___readonly_() {
    }

    static {
        type = new BRecordType("(ballerina/ai:1:MetadataFilter & readonly)", "(ballerina/ai:1:MetadataFilter & readonly)", AiModule.aiModule, 33L, true, 6);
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
        // The isHeldByCurrentThread check limits this early return to the thread doing the build;
        // other threads wait at lock() and then re-check initialized.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                {
                    BRecordType recordType = type;
                    // A LinkedHashMap keeps the fields in the order addFields puts them.
                    LinkedHashMap<String,Field> fields = new LinkedHashMap<String,Field>();
                    addFields(fields);
                    recordType.setFields(fields);
                    // No rest field type is set, so only the three named fields are described.
                    recordType.restFieldType = null;
                    TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058MetadataFilter___readonly_::loadAnnotations);
                }
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap<String,Field> fields) {
        fields.put("key", new BField(PredefinedTypes.TYPE_STRING, "key", 274877907233L));
        // MetadataFilterOperatorType.get() is called while this class still holds the global lock
        // and has initializing set.
        fields.put("operator", new BField(MetadataFilterOperatorType.get(), "operator", 274877906977L));
        {
            Module module = AiModule.aiModule;
            // value is json & readonly, resolving to the predefined readonly json type, which is
            // cast to IntersectableReferenceType because the constructor takes that type.
            Type[] memberTypes = new Type[2];
            memberTypes[0] = PredefinedTypes.TYPE_JSON;
            memberTypes[1] = PredefinedTypes.TYPE_READONLY;
            fields.put("value", new BField(new BIntersectionType("", module, memberTypes, (IntersectableReferenceType)PredefinedTypes.TYPE_READONLY_JSON, 7, true), "value", 274877907233L));
        }
    }
}
