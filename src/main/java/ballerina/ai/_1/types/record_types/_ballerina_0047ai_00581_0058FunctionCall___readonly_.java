/*
 * Produces the runtime record type for a read-only function call with fields name, arguments and
 * id. On the first get, the record's fields are built under TypeInitializer's global lock.
 * Annotations from $annotation_data are then processed through the loadAnnotations callback, and
 * loaded lets later calls return without locking.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.JsonMapOrNullType;
import ballerina.ai.constants.union_types.JsonMapOrNullUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058FunctionCall___readonly_ {

    private _ballerina_0047ai_00581_0058FunctionCall___readonly_() {}

    private static volatile boolean loaded = false;
    /**
     * Set while fields are built and cleared by loadAnnotations. A re-entry on the same thread
     * that sees it true gets the unfinished record instead of building again.
     */
    private static volatile boolean initializing = false;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        loaded = true;
        initializing = false;
    }

    public static final BRecordType recordType = new BRecordType("(ballerina/ai:1:FunctionCall & readonly)",
            "(ballerina/ai:1:FunctionCall & readonly)", AiModule.aiModule, 33L, true, 6);

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        } else if (initializing) {
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return recordType;
            }
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Re-checked after locking, because a thread that waited may find that another thread
            // has already loaded the type.
            if (!loaded) {
                initializing = true;
                LinkedHashMap fields = new LinkedHashMap();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058FunctionCall___readonly_::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877907233L));
        // arguments intersects JsonMapOrNullUnion with readonly and uses JsonMapOrNullType as the
        // effective type; its flag value differs from that of name and id.
        fields.put("arguments", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{JsonMapOrNullUnion.get(), PredefinedTypes.TYPE_READONLY}, JsonMapOrNullType.get(), 7, true), "arguments", 274877906977L));
        fields.put("id", new BField(PredefinedTypes.TYPE_STRING, "id", 274877911073L));
    }
}
