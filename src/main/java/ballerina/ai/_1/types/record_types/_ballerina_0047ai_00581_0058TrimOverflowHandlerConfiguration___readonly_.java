/*
 * Lazily builds the read-only TrimOverflowHandlerConfiguration record type, whose only field is an
 * int named trimCount. It uses the same lock-guarded, once-only scheme as the other record types
 * here: get() fills the static type, registers annotation loading and returns the shared instance.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058TrimOverflowHandlerConfiguration___readonly_ {
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    /**
     * Allocated at class load with no fields; get() later adds fields to this same instance, so
     * references taken early stay valid.
     */
    public static final BRecordType type = new BRecordType("(ballerina/ai:1:TrimOverflowHandlerConfiguration & readonly)", "(ballerina/ai:1:TrimOverflowHandlerConfiguration & readonly)", AiModule.aiModule, 33, true, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    /**
     * Returns without locking once initialized; otherwise the global lock serializes construction,
     * and the inner check stops a second thread from repeating it.
     */
    public static BRecordType get() {
        if (initialized) {
            return type;
        } else if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

            try {
                if (!initialized) {
                    initializing = true;
                    BRecordType type = _ballerina_0047ai_00581_0058TrimOverflowHandlerConfiguration___readonly_.type;
                    LinkedHashMap fields = new LinkedHashMap();
                    addFields(fields);
                    type.setFields(fields);
                    // A null rest field type leaves trimCount as the record's only declared field.
                    type.restFieldType = null;
                    // initialized becomes true only inside this callback, so the locked path is
                    // used until it runs.
                    TypeInitializer.loadTypeAnnotations(()-> _ballerina_0047ai_00581_0058TrimOverflowHandlerConfiguration___readonly_.loadAnnotations());
                }
            } finally {
                // Releasing in finally keeps the global lock from staying held if field setup
                // throws.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }

            return type;
        } else {
            // Re-entrant call from the initializing thread: return the type as built so far.
            return type;
        }
    }

    private static void addFields(LinkedHashMap fields) {
        // Being a plain int, trimCount needs no readonly intersection and calls into no other
        // type's initializer.
        fields.put("trimCount", new BField(PredefinedTypes.TYPE_INT, "trimCount", 274877906977L));
    }

    private _ballerina_0047ai_00581_0058TrimOverflowHandlerConfiguration___readonly_() {
    }
}
