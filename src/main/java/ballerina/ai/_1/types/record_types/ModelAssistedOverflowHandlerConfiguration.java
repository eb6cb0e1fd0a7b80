/*
 * Builds the runtime record type ModelAssistedOverflowHandlerConfiguration, whose fields hold a
 * model typed through ModelProvider and a prompt typed through Prompt. Setup follows the lazy
 * pattern: the shared BRecordType is populated on the first get() under TypeInitializer's global
 * lock, and loadAnnotations marks it initialized once annotations are processed. It registers a
 * default for prompt, no rest field type and, unlike the other record types here that attach one,
 * no read-only intersection type.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ModelProvider;
import ballerina.ai._1.constants.type_ref_types.Prompt;
import ballerina.ai._1.identifiers.global_vars.$ModelAssistedOverflowHandlerConfiguration_$r$ModelAssistedOverflowHandlerConfiguration$r$prompt;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ModelAssistedOverflowHandlerConfiguration {
    private ModelAssistedOverflowHandlerConfiguration() {
    }

    public static final BRecordType recordType =
            new BRecordType("ModelAssistedOverflowHandlerConfiguration", "ModelAssistedOverflowHandlerConfiguration",
                    AiModule.aiModule, 1L, true, 0);
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Both field types come from nested get() calls made while the lock is held; prompt has a
     * different flag value from model and is the field with a default.
     */
    private static void addFields(LinkedHashMap map) {
        {
            map.put("model", new BField(ModelProvider.get(), "model", 274877911041L));
        }
        {
            map.put("prompt", new BField(Prompt.get(), "prompt", 274877906945L));
        }
    }

    /**
     * When a value leaves out prompt, the function object from the global var class supplies it.
     */
    private static void addDefaultValues(LinkedHashMap map) {
        map.put("prompt", $ModelAssistedOverflowHandlerConfiguration_$r$ModelAssistedOverflowHandlerConfiguration$r$prompt.function);
    }

    public static void loadAnnotations() {
        // Runs after fields and defaults are in place, so setting initialized here publishes a
        // complete type.
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // Returns the unfinished type to a same-thread recursive call made during building.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked after acquiring the lock so the type is built only once.
            if (!initialized) {
                initializing = true;
                {
                    LinkedHashMap map = new LinkedHashMap<>();
                    addFields(map);
                    recordType.setFields(map);
                    LinkedHashMap defaultValues = new LinkedHashMap<>();
                    addDefaultValues(defaultValues);
                    recordType.setDefaultValues(defaultValues);
                    // No rest field type, so only model and prompt are described.
                    recordType.restFieldType = null;
                }
                TypeInitializer.loadTypeAnnotations(ModelAssistedOverflowHandlerConfiguration::loadAnnotations);
            }
        } finally {
            // Unlocking in finally keeps other threads from blocking forever if building throws.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

}
