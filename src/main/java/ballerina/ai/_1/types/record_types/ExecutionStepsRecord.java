/*
 * Lazily builds the runtime type of a closed record whose only field, steps, is an array whose
 * elements are execution results, execution errors or module errors. The array type comes
 * ready-made from ExecutionResultOrErrorArray. get() wraps it in a field and installs that field
 * under the global type-initialization lock. It then passes loadAnnotations to the type
 * initializer, which applies annotation data and sets initialized.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.ExecutionResultOrErrorArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ExecutionStepsRecord {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BRecordType recordType = new BRecordType("record {| (ballerina/ai:1.11.2:ExecutionResult|ballerina/ai:1.11.2:ExecutionError|ballerina/ai:1.11.2:Error)[] steps; |}", "$anonType$_12", AiModule.aiModule, 2049L, true, 0);

    private ExecutionStepsRecord() {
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
        // Returns the partly built type to a nested get() on the same thread during setup; without
        // this check, that call would find initialized false and start the setup again.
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
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(ExecutionStepsRecord::loadAnnotations);
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }
    private static void addFields(LinkedHashMap<String, Field> fields) {
        // Refers to the static arrayType held by ExecutionResultOrErrorArray instead of
        // constructing an array type here.
        fields.put("steps", new BField(ExecutionResultOrErrorArray.arrayType, "steps", 274877907201L));
    }
}
