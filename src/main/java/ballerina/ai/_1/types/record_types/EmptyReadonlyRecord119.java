/*
 * Lazily sets up the runtime type for an empty, closed, readonly record. Unlike the other record
 * types here, it has no addFields step: get() installs an empty field map under the global
 * type-initialization lock, clears the rest field type and passes loadAnnotations to the type
 * initializer, which marks the type ready.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class EmptyReadonlyRecord119 {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BRecordType recordType = new BRecordType("record {| |} & readonly", "$anonType$_119", AiModule.aiModule, 2080L, true, 6);

    private EmptyReadonlyRecord119() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        // initializing is cleared only after initialized is set, so the re-entrant branch in get()
        // stops applying once the type is ready.
        initializing = false;
    }
    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BRecordType recordTypeRef = recordType;
                // The record declares no fields, so the installed map stays empty; nothing in this
                // class adds to it later.
                recordTypeRef.setFields(new LinkedHashMap<>());
                recordTypeRef.restFieldType = null; // closed record: no rest field
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(EmptyReadonlyRecord119::loadAnnotations);
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }
}
