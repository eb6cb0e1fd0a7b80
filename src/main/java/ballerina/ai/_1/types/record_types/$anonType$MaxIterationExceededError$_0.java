package ballerina.ai._1.types.record_types;

import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai.constants.array_types.UnionTypeArrayD;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Detail record of the MaxIterationExceededError type: the steps taken before the iteration limit
 * was hit.
 */
public class $anonType$MaxIterationExceededError$_0 {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BRecordType recordType = new BRecordType("record {| (ballerina/ai:1.11.2:ExecutionResult|ballerina/ai:1.11.2:ExecutionError|ballerina/ai:1.11.2:Error)[] steps; |}", "$anonType$MaxIterationExceededError$_0", AiModule.aiModule, 2049L, true, 0);

    private $anonType$MaxIterationExceededError$_0() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }
    /**
     * Returns the shared type. Fields are attached under the global type lock, and the type counts
     * as ready only after its annotations load.
     */
    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // Reentrant calls from the same thread during initialisation get the half-built instance,
        // so cyclic type references end instead of recursing.
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because another thread may have finished while this one
            // waited.
            if (!initialized) {
                initializing = true;
                BRecordType recordTypeRef = recordType;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordTypeRef.setFields(fields);
                recordTypeRef.restFieldType = null; // closed record: no rest field
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations($anonType$MaxIterationExceededError$_0::loadAnnotations);
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }
    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("steps", new BField(UnionTypeArrayD.arrayType, "steps", 274877907201L));
    }
}
