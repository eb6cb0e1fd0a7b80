/*
 * Provides the runtime type for a closed, read-only record with no fields. The type is built
 * lazily on the first get call, under the runtime's global type-initialization lock, and is
 * finished by an annotation callback that marks it loaded.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class EmptyReadonlyRecordType126 {


    private static volatile boolean annotationsLoaded;
    private static volatile boolean initializing;

    /**
     * The descriptor is the same as in the sibling empty read-only record classes; the anonymous
     * name $anonType$_126 tells this one apart.
     */
    public static final BRecordType recordType = new BRecordType("record {| |} & readonly", 
        "$anonType$_126", 
        AiModule.aiModule,
        
        2080L, 
        
        true,
        6
    );

    private EmptyReadonlyRecordType126() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        annotationsLoaded = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (annotationsLoaded) {
            return recordType;
        }
        // A call on the same thread that arrives while this type is still being set up returns it
        // as it is, without locking again.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked under the lock in case another thread finished first.
            if (!annotationsLoaded) {
                initializing = true;

                // An empty field map plus a null rest field type give a record with no fields and
                // no extra ones.
                recordType.setFields(new LinkedHashMap<>());

                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(EmptyReadonlyRecordType126::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }
}
