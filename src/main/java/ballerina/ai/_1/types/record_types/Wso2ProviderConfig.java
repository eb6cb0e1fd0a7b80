/*
 * Fills in the shared record type for Wso2ProviderConfig on first use, under the global
 * type-initialization lock. It gets two string fields, serviceUrl and accessToken, and a readonly
 * intersection type. It uses the same two-flag protocol as the other record types here:
 * initialized is set only once loadAnnotations runs, and a nested get() on the building thread
 * returns the partly built type. No default values are registered, so neither field has one.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Wso2ProviderConfig  {

    private Wso2ProviderConfig() {}

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BRecordType type = new BRecordType("Wso2ProviderConfig", "Wso2ProviderConfig", AiModule.aiModule, 1L, true, 6);

    /**
     * Runs through TypeInitializer.loadTypeAnnotations. Setting initialized and then clearing
     * initializing ends the build window that the nested-call check in get() relies on.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        if (initializing) {
            boolean currentThreadHoldsLock =
                    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread();
            if (currentThreadHoldsLock) {
                return type;
            }
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again after taking the lock because another thread may have finished the
            // build while this one waited.
            if (!initialized) {
                initializing = true;
                BRecordType bType = type;
                LinkedHashMap<String, io.ballerina.runtime.api.types.Field> fields = new LinkedHashMap<>();
                addFields(fields);
                bType.setFields(fields);
                // The type gets no rest field type, so the field map built above is its whole
                // field list.
                bType.restFieldType = null;
                bType.setImmutableType(new BIntersectionType("", AiModule.aiModule, new io.ballerina.runtime.api.types.Type[]{ballerina.ai._1.constants.type_ref_types.Wso2ProviderConfig.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058Wso2ProviderConfig___readonly_.get(), 6, true));
                TypeInitializer.loadTypeAnnotations(Wso2ProviderConfig::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap<String, io.ballerina.runtime.api.types.Field> fields) {
        fields.put("serviceUrl", new BField(PredefinedTypes.TYPE_STRING, "serviceUrl", 274877907201L));
        fields.put("accessToken", new BField(PredefinedTypes.TYPE_STRING, "accessToken", 274877907201L));
    }
}
