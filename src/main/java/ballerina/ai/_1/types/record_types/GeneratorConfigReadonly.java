/*
 * Builds, on first request, the runtime record type for the readonly form of GeneratorConfig,
 * whose single field is retryConfig. get() fills in the fields under the global type-initializing
 * lock and then hands annotation processing to the type initializer. A re-entrant call from the
 * thread already building the type gets back the partly built record.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.RetryConfig;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class GeneratorConfigReadonly {

    private GeneratorConfigReadonly() {}

    private static volatile boolean loaded = false;
    private static volatile boolean initializing = false;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        // Set only after annotations are processed, so get() takes its lock-free return only once
        // the type is complete.
        loaded = true;
        initializing = false;
    }

    public static final BRecordType recordType = new BRecordType("(ballerina/ai:1:GeneratorConfig & readonly)",
            "(ballerina/ai:1:GeneratorConfig & readonly)", AiModule.aiModule, 33L, true, 6);

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        } else if (initializing) {
            // The building thread can reach get() again while constructing field types, so it
            // returns the partial record here rather than building the fields a second time.
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return recordType;
            }
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Checked again under the lock, so a thread that waited skips work another thread has
            // already finished.
            if (!loaded) {
                initializing = true;
                LinkedHashMap fields = new LinkedHashMap();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(GeneratorConfigReadonly::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        // The field's type is the intersection of RetryConfig and readonly, with the separately
        // built readonly RetryConfig record as its effective type.
        fields.put("retryConfig", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{RetryConfig.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058RetryConfig___readonly_.get(), 6, true), "retryConfig", 274877911073L));
    }
}
