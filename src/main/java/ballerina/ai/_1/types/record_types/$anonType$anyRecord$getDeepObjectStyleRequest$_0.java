/*
 * Builds the runtime type of an open record that declares no named fields and accepts any field
 * whose value is anydata, doing the setup on the first call to get(). Setup under the global type
 * lock installs the empty field map from addFields and sets the rest field type to anydata. Unlike
 * the closed records above, no immutable form is linked. The type initializer is then given
 * loadAnnotations, which processes the annotations and marks the type ready.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Runtime record type of the anyRecord parameter of getDeepObjectStyleRequest: an open record of
 * anydata fields serialised in deep-object style.
 */
public class $anonType$anyRecord$getDeepObjectStyleRequest$_0 {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BRecordType recordType = new BRecordType("record {| anydata...; |}", "$anonType$anyRecord$getDeepObjectStyleRequest$_0", AiModule.aiModule, 0L, false, 6);

    private $anonType$anyRecord$getDeepObjectStyleRequest$_0() {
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
        // Only the thread holding the global lock during setup can take this early return; other
        // threads wait on the lock below.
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
                recordTypeRef.restFieldType = PredefinedTypes.TYPE_ANYDATA; // open record: other fields take the rest type
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations($anonType$anyRecord$getDeepObjectStyleRequest$_0::loadAnnotations);
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }
    /**
     * No named fields are added, so every field of a value is checked against the anydata rest
     * type alone.
     */
    private static void addFields(LinkedHashMap<String, Field> fields) {

    }
}
