/*
 * Builds the runtime record type NotInputSchema, whose not field is typed through JsonSubSchema
 * alongside description, default and nullable. The BRecordType object exists from class load;
 * fields, a null rest field type and a read-only intersection type are attached on the first get()
 * under TypeInitializer's global lock. loadAnnotations, run last, sets initialized so later calls
 * return without locking.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.JsonSubSchema;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class NotInputSchema {
    private NotInputSchema() {
    }

    public static final BRecordType recordType = new BRecordType("NotInputSchema", "NotInputSchema",
            AiModule.aiModule, 1L, true, 6);
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * not is typed by JsonSubSchema.get(); if that type refers back to NotInputSchema on this
     * thread, the initializing check in get() returns the unfinished type. not has a different
     * flag value from the other three fields.
     */
    private static void addFields(LinkedHashMap map) {
        {
            map.put("not", new BField(JsonSubSchema.get(), "not", 274877907201L));
        }
        {
            map.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        }
        {
            map.put("default", new BField(PredefinedTypes.TYPE_JSON, "default", 274877911041L));
        }
        {
            map.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
        }
    }

    public static void loadAnnotations() {
        // Processed only after the type's fields and immutable type are in place.
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // Breaks recursion when a nested type lookup during building asks for NotInputSchema again
        // on the same thread.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again inside the lock, since another thread may have done the work already.
            if (!initialized) {
                initializing = true;
                {
                    LinkedHashMap map = new LinkedHashMap<>();
                    addFields(map);
                    recordType.setFields(map);
                    // Without a rest field type, only the four named fields are described.
                    recordType.restFieldType = null;
                    // The read-only variant is the NotInputSchema type reference intersected with
                    // readonly.
                    recordType.setImmutableType(
                            new BIntersectionType("", AiModule.aiModule, new Type[]{ballerina.ai._1.constants.type_ref_types.NotInputSchema.get(), PredefinedTypes.TYPE_READONLY},
                                    _ballerina_0047ai_00581_0058NotInputSchema___readonly_.get(), 6, true));
                }
                TypeInitializer.loadTypeAnnotations(NotInputSchema::loadAnnotations);
            }
        } finally {
            // Unlocks in finally so a failure while building leaves the lock free.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

}
