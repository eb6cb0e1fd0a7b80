/*
 * Builds the runtime record type NextStep, holding an authenticators array and allowing any
 * anydata rest fields. The shared BRecordType is populated on the first get() under
 * TypeInitializer's global lock, and loadAnnotations marks it initialized after annotations are
 * processed. No default values or read-only intersection type are set.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.AuthenticatorArrayType;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class NextStep {
    private NextStep() {
    }

    public static final BRecordType recordType = new BRecordType("NextStep", "NextStep",
            AiModule.aiModule, 0L, false, 6);
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private static void addFields(LinkedHashMap map) {
        {
            // Typed by AuthenticatorArrayType.arrayType, an array type held as a constant, not
            // resolved through a get() call.
            map.put("authenticators", new BField(AuthenticatorArrayType.arrayType, "authenticators", 274877907201L));
        }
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
        // Hands back the unfinished type to a recursive call on the building thread.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Guards against building twice when another thread finished while this one waited.
            if (!initialized) {
                initializing = true;
                {
                    LinkedHashMap map = new LinkedHashMap<>();
                    addFields(map);
                    recordType.setFields(map);
                    // Extra fields beyond authenticators are allowed when their values are
                    // anydata.
                    recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                }
                TypeInitializer.loadTypeAnnotations(NextStep::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

}
