/*
 * Lazily builds the read-only KeyStore record type, whose type name refers to the crypto module,
 * with string fields path and password. The type is registered under the AI module object and
 * initialized through the same global lock and two flags as the neighbouring record types: get()
 * fills its fields, and loadAnnotations then marks it initialized.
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

public class _ballerina_0047crypto_00582_0058KeyStore___readonly_ {
    private static volatile boolean initialized;
    /**
     * Paired with lock ownership to identify a nested get() on the thread already building this
     * type.
     */
    private static volatile boolean initializing;
    /**
     * Allocated at class load, so the reference exists before its fields do; get() fills it in
     * later.
     */
    public static final BRecordType type = new BRecordType("(ballerina/crypto:2:KeyStore & readonly)", "(ballerina/crypto:2:KeyStore & readonly)", AiModule.aiModule, 33, true, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    /**
     * Initialized callers skip the lock; other callers lock, recheck, and build only if no earlier
     * holder finished.
     */
    public static BRecordType get() {
        if (initialized) {
            return type;
        } else if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

            try {
                if (!initialized) {
                    initializing = true;
                    BRecordType type = _ballerina_0047crypto_00582_0058KeyStore___readonly_.type;
                    LinkedHashMap fields = new LinkedHashMap();
                    addFields(fields);
                    type.setFields(fields);
                    type.restFieldType = null;
                    // initialized turns true only once this callback runs, not when the fields are
                    // set.
                    TypeInitializer.loadTypeAnnotations(()-> _ballerina_0047crypto_00582_0058KeyStore___readonly_.loadAnnotations());
                }
            } finally {
                // The lock is released in finally whether or not field setup succeeds.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }

            return type;
        } else {
            // Re-entrant call from the initializing thread: return the type as built so far.
            return type;
        }
    }

    private static void addFields(LinkedHashMap fields) {
        // path and password are plain strings with equal flag values, needing no readonly
        // intersection.
        fields.put("path", new BField(PredefinedTypes.TYPE_STRING, "path", 274877907233L));
        fields.put("password", new BField(PredefinedTypes.TYPE_STRING, "password", 274877907233L));
    }

    private _ballerina_0047crypto_00582_0058KeyStore___readonly_() {
    }
}
