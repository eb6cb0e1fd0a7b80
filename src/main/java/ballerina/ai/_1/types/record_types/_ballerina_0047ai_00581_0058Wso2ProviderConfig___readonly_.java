/*
 * Lazily constructs the read-only Wso2ProviderConfig record type with two string fields,
 * serviceUrl and accessToken. It uses the lock-guarded, run-once initialization shared by the
 * record types here: get() builds the fields into the static type and registers loadAnnotations,
 * which sets initialized.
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

public class _ballerina_0047ai_00581_0058Wso2ProviderConfig___readonly_ {
    private static volatile boolean initialized;
    /**
     * Lets a call made on the initializing thread while it still holds the lock return the
     * existing instance instead of re-entering construction.
     */
    private static volatile boolean initializing;
    /**
     * Created at class load with no fields; later calls to get() return this same object.
     */
    public static final BRecordType type = new BRecordType("(ballerina/ai:1:Wso2ProviderConfig & readonly)", "(ballerina/ai:1:Wso2ProviderConfig & readonly)", AiModule.aiModule, 33, true, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    /**
     * After initialization this returns without locking; before it, callers serialize on the
     * global lock and only the first to find initialized false builds the fields.
     */
    public static BRecordType get() {
        if (initialized) {
            return type;
        } else if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

            try {
                if (!initialized) {
                    initializing = true;
                    BRecordType type = _ballerina_0047ai_00581_0058Wso2ProviderConfig___readonly_.type;
                    LinkedHashMap fields = new LinkedHashMap();
                    addFields(fields);
                    type.setFields(fields);
                    type.restFieldType = null;
                    // Annotation loading is registered after the fields are installed, so the
                    // annotation step sees the completed field map.
                    TypeInitializer.loadTypeAnnotations(()-> _ballerina_0047ai_00581_0058Wso2ProviderConfig___readonly_.loadAnnotations());
                }
            } finally {
                // Unlocking in finally keeps the global lock usable if construction throws.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }

            return type;
        } else {
            // Re-entrant call from the initializing thread: return the type as built so far.
            return type;
        }
    }

    private static void addFields(LinkedHashMap fields) {
        // Both fields are predefined string types with the same flag value, so no intersection
        // types or other initializers are involved and this type never calls another type's get().
        fields.put("serviceUrl", new BField(PredefinedTypes.TYPE_STRING, "serviceUrl", 274877907233L));
        fields.put("accessToken", new BField(PredefinedTypes.TYPE_STRING, "accessToken", 274877907233L));
    }

    private _ballerina_0047ai_00581_0058Wso2ProviderConfig___readonly_() {
    }
}
