/*
 * Lazily builds the runtime record type "(ballerina/ai:1:ToolSchema & readonly)", with string
 * fields name and description and a read-only JSON map field, parametersSchema. The type object is
 * created without fields when the class loads. get() adds the fields once under TypeInitializer's
 * global lock and registers loadAnnotations, whose run sets the initialized flag that lets later
 * calls skip the lock.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058ToolSchema___readonly_
{
    private _ballerina_0047ai_00581_0058ToolSchema___readonly_() {
    }
    public static final BRecordType recordType;
    /**
     * Volatile because get() reads this flag without holding the lock.
     */
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }
    
    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // A re-entrant call from the initializing thread gets the partially built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                // Set before addFields so that a nested call to get() on this thread, made while
                // the field types are built, takes the early return instead of building again.
                initializing = true;
                final BRecordType localRecordType = recordType;
                // LinkedHashMap keeps insertion order, so the fields appear in the order addFields
                // puts them.
                final LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                localRecordType.setFields(fields);
                localRecordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058ToolSchema___readonly_::loadAnnotations);
            }
        }
        finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }
    
    private static void addFields(final LinkedHashMap fields) {
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877907233L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877907233L));
        // The parametersSchema type is map<json> intersected with readonly; its effective type is
        // a read-only map whose values are json intersected with readonly, with
        // PredefinedTypes.TYPE_READONLY_JSON as that inner effective type.
        fields.put("parametersSchema", new BField(new BIntersectionType("", AiModule.aiModule, new Type[] { new BMapType(PredefinedTypes.TYPE_JSON, false), PredefinedTypes.TYPE_READONLY }, new BMapType(new BIntersectionType("", AiModule.aiModule, new Type[] { PredefinedTypes.TYPE_JSON, PredefinedTypes.TYPE_READONLY }, (IntersectableReferenceType)PredefinedTypes.TYPE_READONLY_JSON, 7, true), true), 6, true), "parametersSchema", 274877911073L));
    }
    
    static {
        // Only the name, module and flags are set here; fields and annotations are added later by
        // get() and loadAnnotations.
        recordType = new BRecordType("(ballerina/ai:1:ToolSchema & readonly)", "(ballerina/ai:1:ToolSchema & readonly)", AiModule.aiModule, 33L, true, 6);
    }
}
